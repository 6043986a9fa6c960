// Stand-in for com.facebook.FacebookSdk of the Facebook Android SDK (sign-in service). The stand-in
// signs in the identity of the settings file facebook.properties (id, first_name, last_name, email,
// locale, optional picture URL) in the directory named by the system property "stubs.data"
// (default "stubs/data", relative to the working directory), or the file named by the system property
// "stubs.facebook" when it is set.
package com.facebook;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Set-up of the SDK.
 */
public final class FacebookSdk {

    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /**
     * The Facebook identity this stand-in signs in: the properties of the file {@code stubs.facebook}, else
     * of {@code <stubs.data>/facebook.properties}, or null when that file does not exist (no
     * Facebook user on this device).
     */
    public static Properties loadIdentity() {
        String named = System.getProperty("stubs.facebook");
        File file = named != null ? new File(named)
                : new File(System.getProperty("stubs.data", "stubs/data"), "facebook.properties");
        if (!file.isFile()) {
            return null;
        }
        Properties identity = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            identity.load(reader);
        } catch (IOException e) {
            throw new FacebookException("Cannot read " + file + ": " + e.getMessage());
        }
        return identity;
    }
}
