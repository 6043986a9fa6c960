/*
 * Lists the callbacks a registration screen gives its presenter: progress, per-field errors passed
 * as int ids, prefilled email and names, clearing, navigation to main, and a plain error message.
 */
package com.torbelor.tismartcab.client.presentation.register.view.interfaces;

public interface IRegisterView {
    void hideProgress();
    void showProgress();

    void showErrorDocumentNumber(int id);
    void showErrorDocumentType(int id);
    void setLastNameError(int id);
    void setFirstNameError(int id);
    void setPasswordValidateError(int id);
    void setPasswordError(int id);
    void setTermsError(int id);
    void setPhoneError(int id);
    void setEmailError(int id);

    void onEmail(String email);
    void onFirstName(String firstName);

    void onLastName(String lastName);

    void cleanFields();
    void onNavigationMain();

    void onGoneRegionPassword();
    void showErrorMessage(String message);
}
