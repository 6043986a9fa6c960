// Stand-in for com.facebook.login.LoginManager of the Facebook Android SDK (sign-in service). It
// signs in, without any screen, the identity of facebook.properties (see FacebookSdk); without
// that file the login is cancelled.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Properties;
import java.util.UUID;

/**
 * Logs the user in and out of Facebook.
 */
public class LoginManager {

    private static final String EXTRA_USER_ID = "com.facebook.login.user_id";
    private static final String EXTRA_PERMISSIONS = "com.facebook.login.permissions";

    private static volatile LoginManager instance;

    /** The callback manager of the screen that registered last: the login result goes there. */
    private CallbackManagerImpl callbackManager;

    LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * The login result reaches callback through callbackManager, under the login request code.
     */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        CallbackManagerImpl manager = (CallbackManagerImpl) callbackManager;
        manager.registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                return LoginManager.this.onActivityResult(resultCode, data, callback);
            }
        });
        this.callbackManager = manager;
    }

    /**
     * Logs in asking for the read permissions. The result arrives on the main thread, as the
     * result of the login screen would: success with the identity of facebook.properties, or
     * cancel when there is none.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        final CallbackManagerImpl target = callbackManager;
        final ArrayList<String> requested = new ArrayList<>(permissions);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                Properties identity = FacebookSdk.loadIdentity();
                if (identity == null) {
                    target.onActivityResult(CallbackManagerImpl.LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
                } else {
                    Intent data = new Intent()
                            .putExtra(EXTRA_USER_ID, identity.getProperty("id"))
                            .putStringArrayListExtra(EXTRA_PERMISSIONS, requested);
                    target.onActivityResult(CallbackManagerImpl.LOGIN_REQUEST_CODE, Activity.RESULT_OK, data);
                }
            }
        });
    }

    /**
     * Clears the current access token.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(EXTRA_USER_ID)) {
            AccessToken accessToken = new AccessToken(UUID.randomUUID().toString(),
                    data.getStringExtra(EXTRA_USER_ID),
                    new HashSet<>(data.getStringArrayListExtra(EXTRA_PERMISSIONS)));
            AccessToken.setCurrentAccessToken(accessToken);
            callback.onSuccess(new LoginResult(accessToken));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("Unexpected login result: " + resultCode));
        }
        return true;
    }
}
