/*
 * Binds SplashActivity's four view fields to their layout views by id, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the search root. Each
 * lookup fails with an exception if the id is missing or the view is of the wrong type.
 */
package com.torbelor.tismartcab.client.presentation.splash.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Searches the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // The quoted field description only appears in the error raised when the view cannot be
        // found or cast.
        target.ivSplash = Utils.findRequiredViewAsType(source, R.id.ivSplash, "field 'ivSplash'", ImageView.class);
        target.pbSplashCharge = Utils.findRequiredViewAsType(source, R.id.pb_splash_charge, "field 'pbSplashCharge'", ProgressBar.class);
        target.rlSplashContainer = Utils.findRequiredViewAsType(source, R.id.rlSplashContainer, "field 'rlSplashContainer'", RelativeLayout.class);
        target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // Unbinding is one-shot: a second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSplash = null;
        target.pbSplashCharge = null;
        target.rlSplashContainer = null;
        target.tvVersionApp = null;
    }
}
