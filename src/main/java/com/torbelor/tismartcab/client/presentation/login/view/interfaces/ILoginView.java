package com.torbelor.tismartcab.client.presentation.login.view.interfaces;

import android.content.Intent;

/**
 * View contract of the login screen. The error setters receive string resource ids.
 */
public interface ILoginView {

    void setEmailError(int messageId);

    void setPasswordError(int messageId);

    void showMessageError(String message);

    void showProgress();

    void hideProgress();

    void navigateToMain();

    /**
     * Receives the intent that opens the register form filled with the Facebook profile.
     */
    void onRegisterUserFacebook(Intent intent);
}
