/*
 * Checks login input and runs the login interactor built in the constructor, reporting each
 * outcome to an attached view. Email login stops at the first failed check (empty email, bad email
 * format, empty password, password under 8 characters) and shows one error; otherwise executeLogin
 * runs with type 1. Facebook login sends the profile's email and id with type 2. Every interactor
 * callback checks the view first, because deattach sets it to null and a result can arrive after
 * that.
 */
package com.torbelor.tismartcab.client.presentation.login.presenter.implementations;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.google.gson.Gson;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.AccountDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.mapper.AccountDataMapper;
import com.torbelor.tismartcab.client.data.repositories.AccountDataRepository;
import com.torbelor.tismartcab.client.domain.entities.FacebookUserEntity;
import com.torbelor.tismartcab.client.domain.interactor.implementations.LoginInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.LoginInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.login.presenter.LoginPresenter;
import com.torbelor.tismartcab.client.presentation.login.view.interfaces.ILoginView;
import com.torbelor.tismartcab.client.presentation.register.view.activities.RegisterActivity;

import org.json.JSONObject;

public class LoginPresenterImpl implements LoginPresenter {

    private ILoginView view;
    private Context context;
    private LoginInteractor loginInteractor;

    public LoginPresenterImpl(Context context) {
        this.context = context;
        // Each presenter builds its own repository and interactor, sharing the application's
        // threadExecutor and mainThreadExecutor.
        AccountDataRepository accountDataRepository = new AccountDataRepository(new AccountDataStoreFactory(context), new AccountDataMapper());
        this.loginInteractor = new LoginInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, accountDataRepository);
    }

    @Override
    public void initialize(ILoginView view) {
        this.view = view;

    }

    @Override
    public void deattach() {
        this.view = null;
    }

    @Override
    public void validateCredential(String email, String password) {
        if (TextUtils.isEmpty(email.trim())) {
            this.view.setEmailError(R.string.login_email_empty_error);
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            this.view.setEmailError(R.string.login_email_format_error);
            return;
        }

        if (TextUtils.isEmpty(password.trim())) {
            this.view.setPasswordError(R.string.login_password_empty_error);
            return;
        }

        // Length counts trimmed characters: "abcdefg " trims to 7 and fails, "abcd1234" has 8 and
        // passes, yet the untrimmed password is what gets sent.
        if (password.trim().length() < 8) {
            this.view.setPasswordError(R.string.login_password_textsize_error);
            return;
        }

        //Execute login with email and password
        executeLogin(email, password, "", 1, null);
    }

    @Override
    public void loginFacebook(JSONObject myResponse) {
        // A null Graph response makes myResponse.toString() throw, which the catch turns into a
        // message; optString returns "" for a missing email or id instead of throwing.
        try {
            Log.d("ObjectDatosFb", myResponse.toString());
            executeLogin(myResponse.optString("email"),
                    "",
                    myResponse.optString("id"),
                    2,
                    myResponse);

        }catch (NullPointerException npe){
            if (this.view != null) {
                this.view.showMessageError("No se pudo obtener los datos de facebook");
            }
        }
    }

    /**
     * Runs the login interactor; type 1 is email and password, type 2 is Facebook.
     * The Facebook profile in object is used to register a user that does not exist yet.
     */
    private void executeLogin(String email, String password, String idFacebook, int type, final JSONObject object) {
        if (this.view != null) {
            this.view.showProgress();
        }
        // The stored preference token is read once when the login starts and goes to the
        // interactor as the last argument.
        loginInteractor.execute(new LoginInteractor.Callback() {

            @Override
            public void onLoginSuccessful() {
                if (view == null) {
                    return;
                }

                view.hideProgress();
                view.navigateToMain();
            }

            @Override
            public void onError(String message) {
                if (view == null) {
                    return;
                }

                view.hideProgress();
                view.showMessageError(message);
            }

            @Override
            public void onUserFacebookNoExist() {
                if (view == null) {
                    return;
                }

                view.hideProgress();
                // The whole Graph profile JSON is parsed with Gson into a FacebookUserEntity and
                // sent to RegisterActivity as an extra; only the type 2 path passes a profile.
                FacebookUserEntity facebookUserEntity = new Gson().fromJson(object.toString(), FacebookUserEntity.class);
                view.onRegisterUserFacebook(new Intent(context, RegisterActivity.class).putExtra(RegisterActivity.USER_FACEBOOK, facebookUserEntity));

            }

        }, email, password, type, idFacebook, ShareAppPreferences.getInstance(context).getPreferenceToken());
    }
}
