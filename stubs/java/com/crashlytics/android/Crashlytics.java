// Stand-in for com.crashlytics.android.Crashlytics of the Crashlytics SDK (crash-report service,
// not served). The user data is kept in memory only; nothing is sent.
package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;

import java.util.Collection;
import java.util.Collections;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.KitGroup;

/**
 * Crash reporting kit; it brings the Answers kit with it.
 */
public class Crashlytics extends Kit implements KitGroup {

    private final Answers answers = new Answers();

    private String userEmail;
    private String userIdentifier;
    private String userName;

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    /**
     * Email of the user that the crash reports name.
     */
    public static void setUserEmail(String email) {
        Crashlytics crashlytics = getInstance();
        crashlytics.userEmail = email;
        crashlytics.log("user email " + email);
    }

    /**
     * Identifier of the user that the crash reports name.
     */
    public static void setUserIdentifier(String identifier) {
        Crashlytics crashlytics = getInstance();
        crashlytics.userIdentifier = identifier;
        crashlytics.log("user identifier " + identifier);
    }

    /**
     * Name of the user that the crash reports name.
     */
    public static void setUserName(String name) {
        Crashlytics crashlytics = getInstance();
        crashlytics.userName = name;
        crashlytics.log("user name " + name);
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public Collection<? extends Kit> getKits() {
        return Collections.singletonList(answers);
    }
}
