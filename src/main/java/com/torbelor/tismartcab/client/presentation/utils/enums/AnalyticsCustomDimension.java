package com.torbelor.tismartcab.client.presentation.utils.enums;

/**
 * Analytics custom dimensions; value is the dimension's index as set up in the analytics property.
 */
public enum AnalyticsCustomDimension {

    ID_PERSON(1),
    NAME(2),
    EMAIL(3),
    CELLPHONE(4),
    APP_NAME(5);

    public int value;

    AnalyticsCustomDimension(int value) {
        this.value = value;
    }
}
