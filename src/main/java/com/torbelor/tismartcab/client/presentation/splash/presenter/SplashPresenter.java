/*
 * Splash presenter contract: start and stop hooks, a location prompt built for a given view, and a
 * public connectivity check, added to BasePresenter.
 */
package com.torbelor.tismartcab.client.presentation.splash.presenter;

import android.view.View;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.splash.view.interfaces.ISplashView;

public interface SplashPresenter extends BasePresenter<ISplashView> {

    void onStart();

    void onStop();

    void snackBarNoAccept(View view);

    void validateInternet();
}
