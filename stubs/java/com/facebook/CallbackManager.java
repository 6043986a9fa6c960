// Stand-in for com.facebook.CallbackManager of the Facebook Android SDK (sign-in service).
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/**
 * Routes activity results to the Facebook callbacks registered for their request codes.
 */
public interface CallbackManager {

    /**
     * @return true when the request code belongs to a registered Facebook callback, which then
     * handled the result
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
