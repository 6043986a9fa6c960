package com.torbelor.tismartcab.client.presentation.recoverPassword.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.recoverPassword.view.interfaces.IRecoverPasswordView;

public interface RecoverPasswordPresenter extends BasePresenter<IRecoverPasswordView> {

    /**
     * Checks the email and, when it is valid, asks the server to send a new password to it.
     */
    void validateFields(String email);
}
