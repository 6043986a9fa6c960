package com.torbelor.tismartcab.client.data.datasource;

/**
 * Kinds of push message, identified by the "IdPush" value of the FCM data. An unknown id gives
 * UNKNOWN, never null.
 */
public enum FCMEnum {
    UNKNOWN(0),
    DRIVER_CANCEL_SERVICE(1),
    DRIVER_ARRIVED(2),
    CLIENT_ONBOARD(3),
    END_ROUTE(4),
    LOG_OUT(5),
    CANCEL_RESERVE(6),
    DRIVER_UNASSIGNED(7),
    DRIVER_REASSIGNED(8),
    NEW_CONFIGURATION(9),
    WAITING_COSTS(10),
    INBOX(11);

    private final int value;

    FCMEnum(int value) {
        this.value = value;
    }

    public static FCMEnum getFCMEnum(int value) {
        for (FCMEnum fcmEnum : FCMEnum.values()) {
            if (fcmEnum.value == value) {
                return fcmEnum;
            }
        }
        return UNKNOWN;
    }
}
