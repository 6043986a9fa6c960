package com.torbelor.tismartcab.client.data.datasource;

/**
 * Google web service a GoogleDataStoreFactory builds its store for; each one has its own base URL.
 */
public enum GoogleDataStoreEnum {
    DIRECTION,
    REFERENCE_ADDRESS,
    DISTANCE_MATRIX,
    PLACES_AUTOCOMPLETE
}
