/*
 * Contract a splash screen view fulfils so its presenter can drive permission checks, GPS prompts,
 * loading state, connectivity errors and navigation to login or the main screen.
 */
package com.torbelor.tismartcab.client.presentation.splash.view.interfaces;

import android.content.Intent;
import android.support.design.widget.Snackbar;

public interface ISplashView {
    void onVerifyPermissions();

    void startActivityLocations(Intent intent);
    void navigateToLogin();
    void navigateToMain();

    void onViewSnackBar(Snackbar snackbar);
    void enableViewActiveGps();
    void showLoading();
    void hideLoading();

    void onNotConnectionInternet(int ID);
    void onServiceUrlNotValid();

}
