/*
 * Holds the push-message permission name, built at compile time by appending a fixed suffix to the
 * BuildConfig application ID.
 */
package com.torbelor.tismartcab.client;

public final class Manifest {
    public static final class permission {
        /**
         * Permission for receiving push notifications.
         */
        public static final String C2D_MESSAGE = BuildConfig.APPLICATION_ID + ".permission.C2D_MESSAGE";
    }
}
