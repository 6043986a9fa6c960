package com.torbelor.tismartcab.client.data.datasource;

/**
 * Origin of the data a factory builds a store for: the REST server or the device's
 * AccountManager.
 */
public enum DataStoreEnum {
    REST,
    ACCOUNT
}
