/*
 * Attaches a DriverNotAvailableDialog to its layout. The constructor fills the two text fields and
 * connects the cancel and retry buttons to cancelDriverSearch and retryDriverSearch. unbind clears
 * the fields and listeners. Because the fields are written directly, they must stay non-private in
 * the dialog.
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

public class DriverNotAvailableDialog_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null afterwards marks the binding as spent.
     */
    private DriverNotAvailableDialog target;

    private View driverNotAvailableCancelView;
    private View driverNotAvailableRetryView;

    @UiThread
    public DriverNotAvailableDialog_ViewBinding(final DriverNotAvailableDialog target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a CustomTextView; the quoted text names the
        // field in that error.
        target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
        target.tvDriverNoAvailable = Utils.findRequiredViewAsType(source, R.id.tvDriverNoAvailable, "field 'tvDriverNoAvailable'", CustomTextView.class);
        
        // One local is reused for both buttons, but each button is also kept in its own field so
        // unbind can detach its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btDriverNotAvailableCancel, "method 'cancelDriverSearch'");
        driverNotAvailableCancelView = view;
        // Debounced, so a repeat click that arrives before the main thread has handled the first
        // is ignored rather than dismissing and notifying twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelDriverSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.btDriverNotAvailableRetry, "method 'retryDriverSearch'");
        driverNotAvailableRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retryDriverSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverNotAvailableDialog target = this.target;
        // A repeated unbind fails here rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersionApp = null;
        target.tvDriverNoAvailable = null;
        
        // Clearing the listeners drops their references to the dialog before the views are
        // released.
        driverNotAvailableCancelView.setOnClickListener(null);
        driverNotAvailableCancelView = null;
        driverNotAvailableRetryView.setOnClickListener(null);
        driverNotAvailableRetryView = null;
        
    }
}
