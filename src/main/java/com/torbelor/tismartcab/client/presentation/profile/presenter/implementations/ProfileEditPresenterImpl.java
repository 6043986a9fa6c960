/*
 * Holds a view between initialize and deattach, checks the profile fields locally, hands the
 * trimmed values back to the view and saves them through EditProfileInteractor. validateFields
 * reads the flag set by isValidatePin; until that call the flag is false and the PIN is never
 * required. Interactor answers arrive later through callbacks, so each one checks that a view is
 * still attached before touching it.
 */
package com.torbelor.tismartcab.client.presentation.profile.presenter.implementations;

import android.content.Context;
import android.text.TextUtils;

import com.torbelor.tismartcab.client.data.datasource.factory.AccountDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.AccountDataMapper;
import com.torbelor.tismartcab.client.data.repositories.AccountDataRepository;
import com.torbelor.tismartcab.client.domain.interactor.implementations.EditProfileInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.ExistAccountInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.EditProfileInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ExistAccountInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.profile.presenter.ProfileEditPresenter;
import com.torbelor.tismartcab.client.presentation.profile.view.interfaces.IProfileEditView;

/**
 * Checks the profile fields and saves them through the account repository. Both interactors share
 * one repository and answer on the main-thread executor.
 */
public class ProfileEditPresenterImpl implements ProfileEditPresenter {

    /**
     * Null before initialize and after deattach. validateFields and every callback test it,
     * because an answer can come back after the screen has gone.
     */
    private IProfileEditView view;
    private ExistAccountInteractor existAccountInteractor;
    private EditProfileInteractor editProfileInteractor;
    /**
     * Set by the view: true when the PIN block is shown and the PIN is required.
     */
    private boolean validatePin;

    /**
     * The context reaches only the data store factory, and no reference to it is kept here. Both
     * interactors are built over this one repository.
     */
    public ProfileEditPresenterImpl(Context context) {
        AccountDataRepository accountDataRepository = new AccountDataRepository(new AccountDataStoreFactory(context), new AccountDataMapper());
        this.existAccountInteractor = new ExistAccountInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, accountDataRepository);
        this.editProfileInteractor = new EditProfileInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, accountDataRepository);
    }

    @Override
    public void initialize(IProfileEditView view) {
        this.view = view;
    }

    @Override
    public void deattach() {
        this.view = null;
    }

    @Override
    public void validateAccount() {
        // Only the missing-account case reaches the view; when the account exists, nothing
        // happens.
        existAccountInteractor.execute(new ExistAccountInteractor.Callback() {
            @Override
            public void onNotExistAccount() {
                if (view != null) view.goToSplash();
            }

            @Override
            public void onExistAccount() {

            }
        });
    }

    @Override
    public void isValidatePin(boolean validatePin) {
        this.validatePin = validatePin;
    }

    /**
     * Stops at the first empty field, in screen order. The PIN is checked only when it is required.
     */
    @Override
    public void validateFields(String firstName, String lastName, String cellPhone, String pin) {
        // With no view there is nowhere to report a result, so no field is checked.
        if (view == null) return;

        // Each field is trimmed before the test, so input made only of spaces counts as empty. All
        // four arguments must be non-null, the PIN too even when it is not required, because trim
        // is called on it in the success call. Example: first name "  " gives
        // onFirstNameFieldError, and the later fields are not looked at.
        if (TextUtils.isEmpty(firstName.trim())) {
            view.onFirstNameFieldError();
            return;
        }
        if (TextUtils.isEmpty(lastName.trim())) {
            view.onLastNameFieldError();
            return;
        }
        if (TextUtils.isEmpty(cellPhone.trim())) {
            view.onCellPhoneFieldError();
            return;
        }
        // With the flag false, an empty PIN passes and is handed on as an empty string.
        if (validatePin && TextUtils.isEmpty(pin.trim())) {
            view.onPinCodeFieldError();
            return;
        }

        // saveProfile neither trims nor checks its arguments, so the values handed back here are
        // the ones meant to be saved.
        view.onValidateFieldsSuccess(firstName.trim(), lastName.trim(), cellPhone.trim(), pin.trim());
    }

    @Override
    public void saveProfile(String firstName, String lastName, String cellPhone, String pin) {
        editProfileInteractor.execute(new EditProfileInteractor.Callback() {
            @Override
            public void onEditProfileSuccess() {
                if (view != null) view.onSaveSuccess();
            }

            @Override
            public void onEditProfileError(String message) {
                // The server's message is dropped; the view only learns that saving failed.
                if (view != null) view.onSaveError();
            }
        }, firstName, lastName, cellPhone, pin);
    }
}
