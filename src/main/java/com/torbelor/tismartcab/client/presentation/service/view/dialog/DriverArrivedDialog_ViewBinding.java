/*
 * Wires a DriverArrivedDialog to its inflated layout. The constructor stores the version label in
 * the dialog's field and routes clicks on the OK button to okPressed. unbind reverses both and may
 * run only once.
 */
package com.torbelor.tismartcab.client.presentation.service.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

public class DriverArrivedDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private DriverArrivedDialog target;

    private View btDriverArrivedOkView;

    @UiThread
    public DriverArrivedDialog_ViewBinding(final DriverArrivedDialog target, View source) {
        this.target = target;

        target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
        // Throws if the layout lacks btDriverArrivedOk; the quoted text names the bound method in
        // that error.
        View view = Utils.findRequiredView(source, R.id.btDriverArrivedOk, "method 'okPressed'");
        btDriverArrivedOkView = view;
        // The debouncing listener ignores a repeat click that arrives before the main thread has
        // finished handling the first, so a double tap does not run okPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.okPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverArrivedDialog target = this.target;
        // A second unbind throws here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersionApp = null;

        // Removing the listener drops the anonymous class's reference to the dialog before the
        // view reference is released.
        btDriverArrivedOkView.setOnClickListener(null);
        btDriverArrivedOkView = null;


    }
}
