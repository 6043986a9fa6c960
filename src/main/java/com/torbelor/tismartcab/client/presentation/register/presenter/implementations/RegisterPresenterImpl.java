/*
 * Validates the registration form and submits it through a RegisterInteractorImpl, reporting field
 * errors, progress and the outcome to an IRegisterView. onStart may load a Facebook user from the
 * intent, which prefills the name and email fields and supplies the Facebook token sent with the
 * registration. signIn checks connectivity first, then calls validateInfo, and only then calls
 * executeRegister. A view must be attached through initialize before signIn or onStart, because
 * both use it without a null check.
 */
package com.torbelor.tismartcab.client.presentation.register.presenter.implementations;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.AccountDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.mapper.AccountDataMapper;
import com.torbelor.tismartcab.client.data.repositories.AccountDataRepository;
import com.torbelor.tismartcab.client.domain.entities.FacebookUserEntity;
import com.torbelor.tismartcab.client.domain.interactor.implementations.RegisterInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RegisterInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.register.presenter.RegisterPresenter;
import com.torbelor.tismartcab.client.presentation.register.view.activities.RegisterActivity;
import com.torbelor.tismartcab.client.presentation.register.view.interfaces.IRegisterView;
import com.torbelor.tismartcab.client.presentation.utils.ConnectionUtil;

import java.util.regex.Pattern;

public class RegisterPresenterImpl implements RegisterPresenter {

    private Context context;
    private IRegisterView view;
    private RegisterInteractor registerInteractor;
    /**
     * Set by onStart; when it stays null, an empty Facebook token is sent.
     */
    private FacebookUserEntity userEntity;

    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    public static final Pattern NUM_CEL_PATTERN = Pattern.compile("^(9).*$");

    public RegisterPresenterImpl(Context context){
        this.context=context;
        AccountDataRepository repository = new AccountDataRepository(new AccountDataStoreFactory(context),new AccountDataMapper());
        registerInteractor = new RegisterInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, repository);
    }
    @Override
    public void initialize(IRegisterView view) {
        this.view = view;
    }

    @Override
    public void deattach() {

    }

    @Override
    public void signIn(String firstName, String lastName, String password, String confirmPassword, String phone, String email, String countryCode, int documentType, String documentNumber, int documentNumberLength) {
        // The offline check comes first, so nothing is validated or sent without a connection.
        if (!ConnectionUtil.isNetworkAvailable(context)) {
            view.showErrorMessage(context.getString(R.string.internet_conection));
            return;
        }
        // validateInfo has already reported every failing field to the view, so this step only
        // stops.
        if (!validateInfo(firstName,lastName,password,confirmPassword,phone,email,documentType,documentNumber,documentNumberLength)){return;}

        // The country code is upper-cased before sending, so it must be non-null.
        executeRegister(firstName, lastName, password, phone, email, countryCode.toUpperCase(),documentType,documentNumber);
    }

    @Override
    public void onStart(Intent data) {
        if (data != null) {
            // The Facebook user is read from the extra keyed by RegisterActivity.USER_FACEBOOK;
            // when that extra is absent, userEntity stays null and nothing is prefilled.
            userEntity = data.getParcelableExtra(RegisterActivity.USER_FACEBOOK);

            if (userEntity != null) {
                view.onFirstName(userEntity.getFirstName());
                view.onLastName(userEntity.getLastName());
                view.onEmail(userEntity.getEmail());
            }
        }
    }

    private void executeRegister(String firstName, String lastName, String password, String phone, String email, String countryCode, int documentType, String documentNumber) {
        // Progress is shown before the asynchronous call, and each callback hides it again.
        view.showProgress();
        // Besides the form fields, the call passes the Facebook token (or "" when there is none)
        // and the token stored in ShareAppPreferences.
        registerInteractor.execute(new RegisterInteractor.Callback() {
            @Override
            public void onRegisterSuccess() {
                // Fields are cleared before the view navigates to the main screen.
                view.cleanFields();
                view.hideProgress();
                view.onNavigationMain();
            }

            @Override
            public void onRegisterError(String error) {
                view.hideProgress();
                view.showErrorMessage(error);
            }
        }, firstName, lastName, password, phone, email, userEntity == null ? "" : userEntity.getIdFacebookToken(), ShareAppPreferences.getInstance(context).getPreferenceToken(), countryCode,documentType,documentNumber);
    }

    @Override
    public boolean validateInfo(String firstName, String lastName, String password, String confirmPassword, String phone, String email, int documentType, String documentNumber, int documentNumberLength) {
        // Each check runs even after an earlier one fails, so every invalid field gets its own
        // error at once, and the result is false if any check failed. All string arguments must be
        // non-null, because they are trimmed or measured.
        boolean flag = true;
        if (TextUtils.isEmpty(firstName.trim())) {
            view.setFirstNameError(R.string.register_firstName_empty_error_message);
            flag = false;
        }

        if (TextUtils.isEmpty(lastName.trim())) {
            view.setLastNameError(R.string.register_lastName_empty_error_message);
            flag = false;
        }

        // The length check on the trimmed password runs first, so "abc1234" (7 characters) gets
        // the length error. A password that passes must then equal the confirmation exactly as
        // typed.
        if (password.trim().length() < 8) {
            view.setPasswordError(R.string.register_password_lengh_error_message);
            flag = false;
        } else if (TextUtils.isEmpty(password.trim())) {
            view.setPasswordError(R.string.register_password_empty_error_message);
            flag = false;
        } else if (!password.trim().equals(confirmPassword)) {
            view.setPasswordValidateError(R.string.register_password_validate_error_message);
            flag = false;
        }

        // A documentType of 0 is reported with the empty-type error.
        if(documentType == 0){
            view.showErrorDocumentType(R.string.tv_error_doc_type_empty);
            flag = false;
        }

        if(TextUtils.isEmpty(documentNumber)){
            view.showErrorDocumentNumber(R.string.tv_error_doc_number_empty);
            flag = false;
        }

        // The number must be exactly documentNumberLength characters long; for example, "1234567"
        // fails when 8 is expected.
        if(documentNumber.length() != documentNumberLength){
            view.showErrorDocumentNumber(R.string.tv_error_doc_number_invalid_length);
            flag = false;
        }

        if (TextUtils.isEmpty(phone.trim())) {
            view.setPhoneError(R.string.register_phone_empty_error_message);
            flag = false;
        } else if (phone.trim().length() != 9) {
            view.setPhoneError(R.string.register_phone_value_error_message);
            flag = false;
        }

        if (TextUtils.isEmpty(email.trim())) {
            view.setEmailError(R.string.register_email_empty_error_message);
            flag = false;
        } else if (!EMAIL_ADDRESS_PATTERN.matcher(email.trim()).matches()) {
            view.setEmailError(R.string.register_email_format_error_message);
            flag = false;
        }

        return flag;
    }
}
