// Stand-in for com.crashlytics.android.answers.CustomEvent of the Crashlytics Answers SDK
// (analytics of the crash-report service, not served).
package com.crashlytics.android.answers;

/**
 * An app-defined event, known by its name.
 */
public class CustomEvent {

    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return "{eventName:\"" + eventName + "\"}";
    }
}
