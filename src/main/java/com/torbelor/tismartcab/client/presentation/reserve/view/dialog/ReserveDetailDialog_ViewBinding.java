/*
 * Connects ReserveDetailDialog to its inflated layout. The constructor fills nine view fields by
 * id (the seven detail texts, the OK button and the version text) and wires the OK button and the
 * cancel text to onOkClick and onCancelClick; unbind clears those fields and listeners.
 * ButterKnife.bind creates it in onCreateView, so setData can write into the fields straight
 * after, and onDestroy calls unbind. It sits in the dialog's package, which lets it assign the
 * protected fields and call the protected click methods.
 */
package com.torbelor.tismartcab.client.presentation.reserve.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomTextView;

public class ReserveDetailDialog_ViewBinding implements Unbinder {
    private ReserveDetailDialog target;

    /**
     * The OK button and cancel text views, kept only so unbind can remove their click listeners.
     */
    private View view2131296323;
    private View view2131296811;

    @UiThread
    public ReserveDetailDialog_ViewBinding(ReserveDetailDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException when the id is absent or the view is not a
        // CustomTextView, naming the field from the quoted text.
        target.tvReserveDetailDate = Utils.findRequiredViewAsType(source, R.id.tvReserveDetailDate, "field 'tvReserveDetailDate'", CustomTextView.class);
        target.tvReserveDetailTime = Utils.findRequiredViewAsType(source, R.id.tvReserveDetailTime, "field 'tvReserveDetailTime'", CustomTextView.class);
        target.tvReserveDetailOriginAddress = Utils.findRequiredViewAsType(source, R.id.tvReserveDetailOriginAddress, "field 'tvReserveDetailOriginAddress'", CustomTextView.class);
        target.tvReserveDetailDestinationAddress = Utils.findRequiredViewAsType(source, R.id.tvReserveDetailDestinationAddress, "field 'tvReserveDetailDestinationAddress'", CustomTextView.class);
        target.tvReserveDetailServiceType = Utils.findRequiredViewAsType(source, R.id.tvReserveDetailServiceType, "field 'tvReserveDetailServiceType'", CustomTextView.class);
        target.tvReserveDetailCarType = Utils.findRequiredViewAsType(source, R.id.tvReserveDetailCarType, "field 'tvReserveDetailCarType'", CustomTextView.class);
        target.tvReserveDetailPaymentType = Utils.findRequiredViewAsType(source, R.id.tvReserveDetailPaymentType, "field 'tvReserveDetailPaymentType'", CustomTextView.class);
        // The OK button is looked up once and serves both as the field and as the click source;
        // castView checks its type separately.
        view = Utils.findRequiredView(source, R.id.btReserveDetailOk, "field 'btReserveDetailOk' and method 'onOkClick'");
        target.btReserveDetailOk = Utils.castView(view, R.id.btReserveDetailOk, "field 'btReserveDetailOk'", CustomButton.class);
        view2131296323 = view;
        // Debouncing drops further clicks until the listener's posted reset runs, so a double tap
        // on OK runs onOkClick and its dismissal once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClick();
            }
        });
        target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
        // The cancel view is bound only for its click, and no field holds it, as the quoted text
        // shows.
        view = Utils.findRequiredView(source, R.id.tvReserveDetailCancel, "method 'onCancelClick'");
        view2131296811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReserveDetailDialog target = this.target;
        // Clearing target before anything else makes a second unbind throw rather than act twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReserveDetailDate = null;
        target.tvReserveDetailTime = null;
        target.tvReserveDetailOriginAddress = null;
        target.tvReserveDetailDestinationAddress = null;
        target.tvReserveDetailServiceType = null;
        target.tvReserveDetailCarType = null;
        target.tvReserveDetailPaymentType = null;
        target.btReserveDetailOk = null;
        target.tvVersionApp = null;

        // Removing the listeners drops the anonymous classes' hold on the dialog, so the views no
        // longer reach it.
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
        view2131296811.setOnClickListener(null);
        view2131296811 = null;
    }
}
