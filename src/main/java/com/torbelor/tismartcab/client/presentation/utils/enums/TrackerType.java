package com.torbelor.tismartcab.client.presentation.utils.enums;

/**
 * The two analytics trackers: the global one (tracker_global) and the app's own (tracker_app).
 */
public enum TrackerType {

    GLOBAL,
    APP
}
