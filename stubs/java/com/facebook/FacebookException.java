// Stand-in for com.facebook.FacebookException of the Facebook Android SDK (sign-in service).
package com.facebook;

/**
 * Error reported by the Facebook SDK.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
