package com.torbelor.tismartcab.client.presentation.recoverPassword.view.interfaces;

/**
 * View contract of the password recovery screen.
 */
public interface IRecoverPasswordView {

    /**
     * Receives the string resource id of the email error.
     */
    void setEmailError(int resId);

    void showErrorMessage(String error);

    void passwordRecoverSuccessful();
}
