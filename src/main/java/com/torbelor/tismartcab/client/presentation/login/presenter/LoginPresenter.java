package com.torbelor.tismartcab.client.presentation.login.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.login.view.interfaces.ILoginView;

import org.json.JSONObject;

/**
 * Login with email and password, or with the profile that the Facebook Graph returned.
 */
public interface LoginPresenter extends BasePresenter<ILoginView> {

    /**
     * Checks the fields first; each invalid field goes back to the view as a string resource.
     */
    void validateCredential(String email, String password);

    void loginFacebook(JSONObject myResponse);
}
