/*
 * Checks an email in two local steps, first for emptiness and then for format. Only when both pass
 * does it send the trimmed address to RecoverPasswordInteractor. The view is held between
 * initialize and deattach; local errors reach it as string resource ids, and server errors as
 * message text.
 */
package com.torbelor.tismartcab.client.presentation.recoverPassword.presenter.implementations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.AccountDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.AccountDataMapper;
import com.torbelor.tismartcab.client.data.repositories.AccountDataRepository;
import com.torbelor.tismartcab.client.domain.interactor.implementations.RecoverPasswordInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RecoverPasswordInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.recoverPassword.presenter.RecoverPasswordPresenter;
import com.torbelor.tismartcab.client.presentation.recoverPassword.view.interfaces.IRecoverPasswordView;

/**
 * Validates the email locally and then asks the account repository for a new password. Results
 * come back through the main-thread executor.
 */
public class RecoverPasswordPresenterImpl implements RecoverPasswordPresenter {

    /**
     * Null before initialize and after deattach; validateFields and both callbacks test it before
     * use.
     */
    private IRecoverPasswordView view;
    private RecoverPasswordInteractor recoverPasswordInteractor;

    /**
     * The context is used only to build the data store factory and is not kept.
     */
    public RecoverPasswordPresenterImpl(Context context) {
        AccountDataRepository accountDataRepository = new AccountDataRepository(new AccountDataStoreFactory(context), new AccountDataMapper());
        this.recoverPasswordInteractor = new RecoverPasswordInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, accountDataRepository);
    }

    @Override
    public void initialize(IRecoverPasswordView view) {
        this.view = view;
    }

    @Override
    public void deattach() {
        this.view = null;
    }

    @Override
    public void validateFields(String email) {
        // With no view there is nowhere to report errors, so nothing is checked or sent.
        if (view == null) return;

        // The email must be non-null, since trim is called on it. Example: "  " trims to empty and
        // gives the empty error; "name@" is not empty, so it goes on to the format check and fails
        // there.
        if (TextUtils.isEmpty(email.trim())) {
            view.setEmailError(R.string.login_email_empty_error);
            return;
        }

        // The check uses the platform's Patterns.EMAIL_ADDRESS on the trimmed text.
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            view.setEmailError(R.string.login_email_format_error);
            return;
        }

        // This point is reached only after both checks pass, and the trimmed address is what gets
        // sent.
        recoverPasswordInteractor.execute(new RecoverPasswordInteractor.Callback() {
            @Override
            public void onRecoverPasswordSuccess() {
                // The answer can arrive after deattach, so it is dropped when no view is attached.
                if (view == null) return;
                view.passwordRecoverSuccessful();
            }

            @Override
            public void onRecoverPasswordError(String message) {
                if (view == null) return;
                view.showErrorMessage(message);
            }
        }, email.trim());
    }
}
