// Stand-in for com.crashlytics.android.answers.Answers of the Crashlytics Answers SDK (analytics of
// the crash-report service, not served). Events are kept in memory only; nothing is sent.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * Event analytics kit, started with Crashlytics.
 */
public class Answers extends Kit {

    private final List<CustomEvent> events = new ArrayList<>();

    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    public void logCustom(CustomEvent event) {
        synchronized (events) {
            events.add(event);
        }
        log("logged custom event " + event);
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:answers";
    }
}
