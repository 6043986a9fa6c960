/*
 * Callbacks a profile-editing screen exposes: the save outcome, the validated field values
 * returned on success, one error signal per field, and navigation to the splash screen.
 */
package com.torbelor.tismartcab.client.presentation.profile.view.interfaces;

public interface IProfileEditView {

    void onSaveSuccess();
    void onSaveError();

    void onValidateFieldsSuccess(String firstName, String lastName, String phone, String pinCode);

    void onFirstNameFieldError();
    void onLastNameFieldError();
    void onCellPhoneFieldError();
    void onPinCodeFieldError();

    void goToSplash();
}
