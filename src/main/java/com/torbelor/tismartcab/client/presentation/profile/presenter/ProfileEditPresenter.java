package com.torbelor.tismartcab.client.presentation.profile.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.profile.view.interfaces.IProfileEditView;

public interface ProfileEditPresenter extends BasePresenter<IProfileEditView> {

    /**
     * Sends the view to the splash when no account is stored on the device.
     */
    void validateAccount();

    /**
     * Tells whether the PIN is part of the profile and must be filled.
     */
    void isValidatePin(boolean validatePin);

    void validateFields(String firstName, String lastName, String cellPhone, String pin);

    void saveProfile(String firstName, String lastName, String cellPhone, String pin);
}
