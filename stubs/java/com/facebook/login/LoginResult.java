// Stand-in for com.facebook.login.LoginResult of the Facebook Android SDK (sign-in service).
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Result of a successful login.
 */
public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
