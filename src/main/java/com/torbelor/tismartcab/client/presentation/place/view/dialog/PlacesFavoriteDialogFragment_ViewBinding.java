/*
 * Connects the dialog fragment's annotated fields and click handlers to the views of its inflated
 * layout, and undoes that link on unbind. The constructor looks up each required id in the source
 * view, casts the view to the field's type and stores it on the target. The four selection
 * controls forward clicks to onClickTextView and the two buttons forward clicks to onClickButton,
 * each through a debouncing listener. The clickable views are also kept in private fields, so
 * unbind can remove their listeners after clearing the target's references.
 */
package com.torbelor.tismartcab.client.presentation.place.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

public class PlacesFavoriteDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private PlacesFavoriteDialogFragment target;

    /**
     * Each of these six fields holds one clickable view so its listener can be removed later; the
     * three other bound views get no listener and need no such field.
     */
    private View view2131296800;
    private View view2131296802;
    private View view2131296801;
    private View view2131296598;
    private View view2131296320;
    private View view2131296319;

    @UiThread
    public PlacesFavoriteDialogFragment_ViewBinding(final PlacesFavoriteDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error that names the field when the id is missing
        // or the view has another type.
        target.tvPlacesFavoriteRecentAddress = Utils.findRequiredViewAsType(source, R.id.tvPlacesFavoriteRecentAddress, "field 'tvPlacesFavoriteRecentAddress'", CustomTextView.class);
        // Clickable views take two steps: find the view, then cast it for the field, keeping the
        // uncast View for the listener.
        view = Utils.findRequiredView(source, R.id.tvPlacesFavoriteRecentHome, "field 'tvPlacesFavoriteRecentHome' and method 'onClickTextView'");
        target.tvPlacesFavoriteRecentHome = Utils.castView(view, R.id.tvPlacesFavoriteRecentHome, "field 'tvPlacesFavoriteRecentHome'", CustomTextView.class);
        view2131296800 = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a fast double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTextView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPlacesFavoriteRecentWork, "field 'tvPlacesFavoriteRecentWork' and method 'onClickTextView'");
        target.tvPlacesFavoriteRecentWork = Utils.castView(view, R.id.tvPlacesFavoriteRecentWork, "field 'tvPlacesFavoriteRecentWork'", CustomTextView.class);
        view2131296802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTextView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPlacesFavoriteRecentOther, "field 'tvPlacesFavoriteRecentOther' and method 'onClickTextView'");
        target.tvPlacesFavoriteRecentOther = Utils.castView(view, R.id.tvPlacesFavoriteRecentOther, "field 'tvPlacesFavoriteRecentOther'", CustomTextView.class);
        view2131296801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTextView(p0);
            }
        });
        target.etPlacesFavoriteRecentOther = Utils.findRequiredViewAsType(source, R.id.etPlacesFavoriteRecentOther, "field 'etPlacesFavoriteRecentOther'", CustomEditText.class);
        // The radio button shares onClickTextView with the text views; the handler tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.rbPlacesFavoriteRecentOther, "field 'rbPlacesFavoriteRecentOther' and method 'onClickTextView'");
        target.rbPlacesFavoriteRecentOther = Utils.castView(view, R.id.rbPlacesFavoriteRecentOther, "field 'rbPlacesFavoriteRecentOther'", RadioButton.class);
        view2131296598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTextView(p0);
            }
        });
        // Both buttons go to onClickButton, which checks the id to choose between closing and
        // saving.
        view = Utils.findRequiredView(source, R.id.btPlacesFavoriteRecentPositive, "field 'btPlacesFavoriteRecentPositive' and method 'onClickButton'");
        target.btPlacesFavoriteRecentPositive = Utils.castView(view, R.id.btPlacesFavoriteRecentPositive, "field 'btPlacesFavoriteRecentPositive'", CustomButton.class);
        view2131296320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btPlacesFavoriteRecentNegative, "field 'btPlacesFavoriteRecentNegative' and method 'onClickButton'");
        target.btPlacesFavoriteRecentNegative = Utils.castView(view, R.id.btPlacesFavoriteRecentNegative, "field 'btPlacesFavoriteRecentNegative'", CustomButton.class);
        view2131296319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        // Bound without a listener; the fragment only sets its text.
        target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and then clearing target first makes a second unbind call throw instead of
        // running again.
        PlacesFavoriteDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields hold no views, so code running after
        // onDestroyView finds null instead of a detached view.
        target.tvPlacesFavoriteRecentAddress = null;
        target.tvPlacesFavoriteRecentHome = null;
        target.tvPlacesFavoriteRecentWork = null;
        target.tvPlacesFavoriteRecentOther = null;
        target.etPlacesFavoriteRecentOther = null;
        target.rbPlacesFavoriteRecentOther = null;
        target.btPlacesFavoriteRecentPositive = null;
        target.btPlacesFavoriteRecentNegative = null;
        target.tvVersionApp = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // views no longer reference it.
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
        view2131296802.setOnClickListener(null);
        view2131296802 = null;
        view2131296801.setOnClickListener(null);
        view2131296801 = null;
        view2131296598.setOnClickListener(null);
        view2131296598 = null;
        view2131296320.setOnClickListener(null);
        view2131296320 = null;
        view2131296319.setOnClickListener(null);
        view2131296319 = null;
    }
}
