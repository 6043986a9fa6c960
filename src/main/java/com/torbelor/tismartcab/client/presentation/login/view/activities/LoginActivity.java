/*
 * Login screen with an email and password form, a Facebook button, links to registration and
 * password recovery, and a version label. It acts as the view for LoginPresenterImpl: clicks go to
 * the presenter, which calls back with field errors, progress, error messages or navigation. For
 * Facebook, activity results go through callbackManager into facebookCallback, which asks for the
 * user's Graph profile; graphCallback hands that profile to the presenter and logs out of
 * Facebook. The presenter is attached in onCreate and again in onStart, and detached in onDestroy.
 */
package com.torbelor.tismartcab.client.presentation.login.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.BaseActivity;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.login.presenter.LoginPresenter;
import com.torbelor.tismartcab.client.presentation.login.presenter.implementations.LoginPresenterImpl;
import com.torbelor.tismartcab.client.presentation.login.view.interfaces.ILoginView;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.recoverPassword.view.activities.RecoverPasswordActivity;
import com.torbelor.tismartcab.client.presentation.register.view.activities.RegisterActivity;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tismartcab.client.presentation.utils.AnalyticsUtils;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.etLoginEmail)            protected CustomEditText etLoginEmail;

    @BindView(R.id.etLoginPassword)         protected CustomEditText etLoginPassword;

    @BindView(R.id.tvRecoverPassword)       protected CustomTextView tvRecoverPassword;

    @BindView(R.id.tvRegister)              protected CustomTextView tvRegister;

    @BindView(R.id.btFacebook)              protected LoginButton btFacebook;

    @BindView(R.id.tvVersionApp)            protected CustomTextView tvVersionApp;

    private LoginPresenter loginPresenter;

    ProgressDialog progressDialog;

    private CallbackManager callbackManager;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because the inflated layout contains the Facebook
        // LoginButton.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_login);

        // Binding must come before the presenter and button setup below, which use the bound
        // fields.
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenterImpl(this);
        loginPresenter.initialize(this);

        // The button sends its login result to this manager, which gets it only because
        // onActivityResult forwards every result to it.
        callbackManager = CallbackManager.Factory.create();
        btFacebook.registerCallback(callbackManager, facebookCallback);
        // Asks only for the public profile and email, which give the fields requested in
        // facebookCallback.
        btFacebook.setReadPermissions("public_profile", "email");
        // Clears all four compound drawables of the button.
        btFacebook.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            // Any failure reading the package info leaves the label as "v -" instead of stopping
            // the screen.
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersionApp.setText("v " + packageInfo.versionName);
        } catch(Exception e) {
            e.printStackTrace();
            tvVersionApp.setText("v -");
        }

        // initialize only stores the view, so attaching again after onCreate is harmless and
        // restores the view reference.
        loginPresenter.initialize(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the presenter is detached, so the window is not destroyed
        // while the dialog is still showing.
        hideProgress();
        loginPresenter.deattach();
        super.onDestroy();
    }

    @Override
    protected void onPermissionAccept() {
    }

    @OnClick(R.id.btSignIn)
    public void login(View view){
        Log.d("LoginActivity", "login normal");
        // Passes the raw, untrimmed text; all checks happen in the presenter.
        loginPresenter.validateCredential(etLoginEmail.getText().toString(), etLoginPassword.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setEmailError(int messageId) {
        etLoginEmail.setError(getString(messageId));
    }

    FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            //usaremos un objeto GraphRequest para usar la API de facebook
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), graphCallback);
            Bundle parametros = new Bundle();
            parametros.putString("fields", "id,first_name,last_name,email,locale,picture");
            request.setParameters(parametros);
            // Runs off the calling thread; the profile comes back in graphCallback.
            request.executeAsync();
        }

        // A cancelled or failed Facebook login shows nothing, and no progress dialog has been
        // opened yet to close.
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
        }
    };

    GraphRequest.GraphJSONObjectCallback graphCallback = new GraphRequest.GraphJSONObjectCallback() {
        @Override
        public void onCompleted(JSONObject object, GraphResponse response) {
            loginPresenter.loginFacebook(object);
            // Logging out after handing off the profile clears the Facebook access token, so the
            // next tap on the button runs a new Facebook login.
            LoginManager.getInstance().logOut();
        }
    };

    @OnClick(R.id.tvRegister)
    protected void navigateToSignUp() {
        startActivity(RegisterActivity.newIntent(LoginActivity.this));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    @OnClick(R.id.tvRecoverPassword)
    protected void navigateToRecoverPassword() {
        startActivity(RecoverPasswordActivity.newIntent(LoginActivity.this));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    @Override
    public void navigateToMain() {
        // Sends a session analytics hit before opening the main screen; finish removes login from
        // the back stack.
        AnalyticsUtils analyticsUtils = new AnalyticsUtils((ClientApplication) getApplication());
        analyticsUtils.sendHit(null, "SESSION", "INGRESO AL APP", null);
        startActivity(MainActivity.newIntent(LoginActivity.this));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onRegisterUserFacebook(Intent intent) {
        // Login is not finished here, so going back from registration returns to this screen.
        startActivity(intent);
    }

    @Override
    public void setPasswordError(int messageId) {
        etLoginPassword.setError(getString(messageId));
    }

    @Override
    public void showMessageError(String message) {
        // Shows the message with an empty title, an accept button and no click listener.
        AlertUtils.showMessageAccept(this, "", message, R.string.accept, null);
    }

    @Override
    public void showProgress() {
        // Indeterminate and not cancelable; each call creates a new dialog and replaces the stored
        // reference.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.login_signingin_text), true, false);
    }

    @Override
    public void hideProgress() {
        // Guards the onDestroy call when no login was ever started.
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }

}
