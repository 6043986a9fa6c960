// Stand-in for io.fabric.sdk.android.Kit of the Fabric SDK (crash-report service, not served).
package io.fabric.sdk.android;

import android.util.Log;

/**
 * A Fabric feature (Crashlytics, Answers) started by Fabric.with.
 */
public abstract class Kit {

    private Fabric fabric;

    void injectParameters(Fabric fabric) {
        this.fabric = fabric;
    }

    public abstract String getIdentifier();

    /**
     * Kept in memory only: nothing is sent. With a debuggable Fabric the record also goes to the
     * log.
     */
    protected void log(String message) {
        if (fabric != null && fabric.isDebuggable()) {
            Log.d("Fabric", getIdentifier() + ": " + message);
        }
    }
}
