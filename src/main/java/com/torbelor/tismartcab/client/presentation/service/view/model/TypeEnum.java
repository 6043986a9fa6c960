package com.torbelor.tismartcab.client.presentation.service.view.model;

/**
 * The three option blocks of the request form: service type, payment type and car type.
 */
public enum TypeEnum {

    SERVICETYPE,
    PAYMENTTYPE,
    CARTYPE
}
