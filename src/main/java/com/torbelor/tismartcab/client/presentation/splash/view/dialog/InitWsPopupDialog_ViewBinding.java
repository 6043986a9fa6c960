/*
 * Binds InitWsPopupDialog's code field and routes taps on the accept button to onAcceptClicked.
 * unbind clears the field and removes the click listener. Only the two-argument constructor
 * exists, so the caller must pass the inflated view, as onCreateView does.
 */
package com.torbelor.tismartcab.client.presentation.splash.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomEditText;

public class InitWsPopupDialog_ViewBinding implements Unbinder {
    private InitWsPopupDialog target;

    /**
     * Holds the accept button so unbind can detach its listener.
     */
    private View view2131296314;

    @UiThread
    public InitWsPopupDialog_ViewBinding(final InitWsPopupDialog target, View source) {
        this.target = target;

        target.etInitWsPopupCode = Utils.findRequiredViewAsType(source, R.id.etInitWsPopupCode, "field 'etInitWsPopupCode'", CustomEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btInitWsPopupAccept, "method 'onAcceptClicked'");
        view2131296314 = view;
        // The debouncing listener drops taps that arrive before the previous one is handled, so a
        // quick double tap submits the code once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAcceptClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InitWsPopupDialog target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInitWsPopupCode = null;

        // Removing the listener releases the button's reference to the dialog.
        view2131296314.setOnClickListener(null);
        view2131296314 = null;
    }
}
