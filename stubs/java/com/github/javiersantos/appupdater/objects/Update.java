// Stand-in for com.github.javiersantos.appupdater.objects.Update of the AppUpdater library (not
// served).
package com.github.javiersantos.appupdater.objects;

/**
 * The latest version found in the store.
 */
public class Update {

    private final String latestVersion;

    public Update(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }
}
