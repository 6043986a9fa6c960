// Stand-in for com.github.javiersantos.appupdater.enums.UpdateFrom of the AppUpdater library (not
// served).
package com.github.javiersantos.appupdater.enums;

/**
 * Where the latest version is looked up.
 */
public enum UpdateFrom {
    GOOGLE_PLAY
}
