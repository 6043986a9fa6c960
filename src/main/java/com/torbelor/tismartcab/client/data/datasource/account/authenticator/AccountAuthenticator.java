/*
 * Android's AccountManager calls these methods for the app's account type. addAccount does not
 * create an account itself: it hands back a KEY_INTENT bundle that the framework launches.
 * getAuthToken reads the token through AccountManager without contacting a server. Editing
 * properties and updating credentials throw UnsupportedOperationException, credential confirmation
 * returns null, and every feature query is answered with false.
 */
package com.torbelor.tismartcab.client.data.datasource.account.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.tismartcab.client.data.util.ConstantUtil;
import com.torbelor.tismartcab.client.presentation.login.view.activities.LoginActivity;

/**
 * Authenticator of the app's account type. Adding an account from the system settings opens the
 * login screen; the session token is the one stored in the account's user data at login.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Used both to build the login intent and to reach AccountManager in getAuthToken.
     */
    private final Context context;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        // Returning a bundle keyed by KEY_INTENT tells AccountManager to launch this intent rather
        // than treat the bundle as a finished result.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(ConstantUtil.AccountUtil.ACCOUNT_TYPE, accountType);
        intent.putExtra(ConstantUtil.AccountUtil.AUTH_TYPE, authTokenType);
        intent.putExtra(ConstantUtil.AccountUtil.ARG_IS_ADDING_NEW_ACCOUNT, true);
        // The response travels inside the intent so the login screen can answer the waiting
        // AccountManager caller once login ends.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        // Returning null gives the caller no confirmation result.
        return null;
    }

    /**
     * Answers with the TokenHeader saved for the account when the user logged in.
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) throws NetworkErrorException {
        // The token is copied straight from the account's TOKEN_HEADER user data, so if none was
        // saved, KEY_AUTHTOKEN is null.
        Bundle bundle = new Bundle();
        bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        bundle.putString(AccountManager.KEY_AUTHTOKEN,
                AccountManager.get(context).getUserData(account, ConstantUtil.AccountUtil.TOKEN_HEADER));
        return bundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // The token type string itself serves as its label.
        return authTokenType;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        Bundle bundle = new Bundle();
        // False for any list of features, even an empty one.
        bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return bundle;
    }
}
