/*
 * Links a LookingForDriverDialog to its layout. The constructor sets the animation image and
 * version label fields and sends clicks on the cancel image to cancelDriverSearch. unbind undoes
 * this and may run only once.
 */
package com.torbelor.tismartcab.client.presentation.service.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

public class LookingForDriverDialog_ViewBinding implements Unbinder {
    private LookingForDriverDialog target;

    private View lookingForDriverCancelView;

    @UiThread
    public LookingForDriverDialog_ViewBinding(final LookingForDriverDialog target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or the view is not an ImageView, so a layout
        // mismatch surfaces at bind time.
        target.ivLookingForDriverMainAnimation = Utils.findRequiredViewAsType(source, R.id.ivLookingForDriverMainAnimation, "field 'ivLookingForDriverMainAnimation'", ImageView.class);
        target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
        // The cancel view is kept only so its click listener can be removed in unbind.
        View view = Utils.findRequiredView(source, R.id.ivLookingForDriverCancel, "method 'cancelDriverSearch'");
        lookingForDriverCancelView = view;
        // Debounced, so a repeat tap that arrives before the main thread has handled the first
        // does not reach cancelDriverSearch again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelDriverSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LookingForDriverDialog target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLookingForDriverMainAnimation = null;
        target.tvVersionApp = null;

        // Detaching the listener releases its reference to the dialog.
        lookingForDriverCancelView.setOnClickListener(null);
        lookingForDriverCancelView = null;


    }
}
