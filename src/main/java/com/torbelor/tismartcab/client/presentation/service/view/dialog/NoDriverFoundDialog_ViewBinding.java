/*
 * Connects a NoDriverFoundDialog to its layout. The constructor sets the version label field and
 * sends clicks on the cancel and retry buttons to the matching dialog methods. unbind clears the
 * field and both listeners, and may run only once.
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

public class NoDriverFoundDialog_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private NoDriverFoundDialog target;

    private View noDriverFoundCancelView;
    private View noDriverFoundRetryView;

    @UiThread
    public NoDriverFoundDialog_ViewBinding(final NoDriverFoundDialog target, View source) {
        this.target = target;

        // Throws if tvVersionApp is missing or is not a CustomTextView; the quoted text names the
        // field in the error message.
        target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
        View view = Utils.findRequiredView(source, R.id.btNoDriverFoundCancel, "method 'cancelDriverSearch'");
        noDriverFoundCancelView = view;
        // Debounced, so a repeat click that arrives before the main thread has handled the first
        // does not dismiss and notify twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelDriverSearch();
            }
        });
        // The local is reused, but each button keeps its own field so unbind can detach both
        // listeners.
        view = Utils.findRequiredView(source, R.id.btNoDriverFoundRetry, "method 'retryDriverSearch'");
        noDriverFoundRetryView = view;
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
        NoDriverFoundDialog target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersionApp = null;

        // Removing the listeners drops their references to the dialog before the views are
        // released.
        noDriverFoundCancelView.setOnClickListener(null);
        noDriverFoundCancelView = null;
        noDriverFoundRetryView.setOnClickListener(null);
        noDriverFoundRetryView = null;


    }
}
