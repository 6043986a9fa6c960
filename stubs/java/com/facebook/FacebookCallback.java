// Stand-in for com.facebook.FacebookCallback of the Facebook Android SDK (sign-in service).
package com.facebook;

/**
 * Outcome of a Facebook operation such as a login.
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
