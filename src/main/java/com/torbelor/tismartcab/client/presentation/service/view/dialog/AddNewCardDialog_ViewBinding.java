/*
 * Fills the dialog's view fields and click handlers as ButterKnife.bind expects for
 * AddNewCardDialog, and clears them again. The constructor looks up each required view by id and
 * type. For the three card-type labels and the add button, it also keeps the view and sets a
 * debouncing click listener that calls the matching dialog method. unbind empties every view field
 * on the dialog and removes the kept views' listeners, so the dialog holds no views after
 * onDestroy.
 */
package com.torbelor.tismartcab.client.presentation.service.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

public class AddNewCardDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which uses it to detect a second call.
     */
    private AddNewCardDialog target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View visaClickView;
    private View masterClickView;
    private View amexClickView;

    private View addCardClickView;

    @UiThread
    public AddNewCardDialog_ViewBinding(final AddNewCardDialog addNewCardDialog, View source) {
        this.target = addNewCardDialog;

        // Campos
        addNewCardDialog.etAddNewCardOwner = Utils.findRequiredViewAsType(source, R.id.etAddNewCardOwner, "field 'etAddNewCardOwner'", CustomEditText.class);
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout and these fields must stay in step.
        addNewCardDialog.etAddNewCardDNI = Utils.findRequiredViewAsType(source, R.id.etAddNewCardDNI, "field 'etAddNewCardDNI'", CustomEditText.class);
        addNewCardDialog.etAddNewCardCardNumber = Utils.findRequiredViewAsType(source, R.id.etAddNewCardCardNumber, "field 'etAddNewCardCardNumber'", CustomEditText.class);
        addNewCardDialog.etAddNewCardCVV = Utils.findRequiredViewAsType(source, R.id.etAddNewCardCVV, "field 'etAddNewCardCVV'", CustomEditText.class);
        addNewCardDialog.spAddNewCardMonth = Utils.findRequiredViewAsType(source, R.id.spAddNewCardMonth, "field 'spAddNewCardMonth'", Spinner.class);
        addNewCardDialog.spAddNewCardYear = Utils.findRequiredViewAsType(source, R.id.spAddNewCardYear, "field 'spAddNewCardYear'", Spinner.class);

        // Onclicks
        visaClickView = Utils.findRequiredView(source, R.id.tvAddNewCardVisa, "field 'tvAddNewCardVisa' and method 'onVisaClicked'");
        addNewCardDialog.tvAddNewCardVisa = Utils.castView(visaClickView, R.id.tvAddNewCardVisa, "field 'tvAddNewCardVisa'", CustomTextView.class);
        // ButterKnife's debouncing listener ignores a click that comes while an earlier one is
        // still being handled, so a fast double tap runs the handler once.
        visaClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addNewCardDialog.onVisaClicked();
            }
        });

        masterClickView = Utils.findRequiredView(source, R.id.tvAddNewCardMaster, "field 'tvAddNewCardMaster' and method 'onMasterClicked'");
        addNewCardDialog.tvAddNewCardMaster = Utils.castView(masterClickView, R.id.tvAddNewCardMaster, "field 'tvAddNewCardMaster'", CustomTextView.class);
        masterClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addNewCardDialog.onMasterClicked();
            }
        });

        amexClickView = Utils.findRequiredView(source, R.id.tvAddNewCardAmex, "field 'tvAddNewCardAmex' and method 'onAmexClicked'");
        addNewCardDialog.tvAddNewCardAmex = Utils.castView(amexClickView, R.id.tvAddNewCardAmex, "field 'tvAddNewCardAmex'", CustomTextView.class);
        amexClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addNewCardDialog.onAmexClicked();
            }
        });

        // Bound as a field only, with no click handler.
        addNewCardDialog.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);

        // The button has no field on the dialog; only its view is kept, for unbind.
        addCardClickView = Utils.findRequiredView(source, R.id.btAddNewCardAddCard, "method 'onAddCardClicked'");
        addCardClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addNewCardDialog.onAddCardClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddNewCardDialog target = this.target;
        // target is cleared first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Campos
        target.etAddNewCardOwner = null;
        target.etAddNewCardDNI = null;
        target.etAddNewCardCardNumber = null;
        target.etAddNewCardCVV = null;
        target.spAddNewCardMonth = null;
        target.spAddNewCardYear = null;
        target.tvAddNewCardVisa = null;
        target.tvAddNewCardMaster = null;
        target.tvAddNewCardAmex = null;
        target.tvVersionApp = null;

        // Onclicks
        visaClickView.setOnClickListener(null);
        visaClickView = null;

        // Each listener captures the dialog, so removing it keeps the views from pointing back to
        // the dialog.
        masterClickView.setOnClickListener(null);
        masterClickView = null;

        amexClickView.setOnClickListener(null);
        amexClickView = null;

        addCardClickView.setOnClickListener(null);
        addCardClickView = null;
    }
}
