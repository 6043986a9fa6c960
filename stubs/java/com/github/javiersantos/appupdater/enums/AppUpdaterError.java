// Stand-in for com.github.javiersantos.appupdater.enums.AppUpdaterError of the AppUpdater library
// (not served).
package com.github.javiersantos.appupdater.enums;

/**
 * Why the latest version could not be found.
 */
public enum AppUpdaterError {
    /** The store lists no single version ("Varies with device"). */
    UPDATE_VARIES_BY_DEVICE,
    /** No network connection. */
    NETWORK_NOT_AVAILABLE
}
