/*
 * Presenter contract for account registration, attached to an IRegisterView through BasePresenter.
 */
package com.torbelor.tismartcab.client.presentation.register.presenter;

import android.content.Intent;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.register.view.interfaces.IRegisterView;

public interface RegisterPresenter extends BasePresenter<IRegisterView> {

    /**
     * Submits the whole form, including the country code and the expected document-number length
     * used during validation.
     */
    void signIn(String firstName,
                String lastName,
                String password,
                String confirmPassword,
                String phone,
                String email,
                String countryCode,
                int documentType,
                String documentNumber,
                int documentNumberLength);

    /**
     * Checks the fields, reports each failure to the view, and returns whether every check passed.
     */
    boolean validateInfo(String firstName,
                         String lastName,
                         String password,
                         String confirmPassword,
                         String phone,
                         String email,
                         int documentType,
                         String documentNumber,
                         int documentNumberLength);

    /**
     * Receives an intent so that data it carries can prefill the form.
     */
    void onStart(Intent intent);
}
