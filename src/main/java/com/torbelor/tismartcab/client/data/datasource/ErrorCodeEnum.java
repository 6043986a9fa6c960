/*
 * Maps server result-code strings such as "3.005" to constants. getError scans values() in
 * declaration order and returns the first constant whose code equals the input, or ERROR when none
 * matches. toString gives back the raw code string. The codes are not declared in numeric order,
 * for example "4.000" comes before "3.017".
 */
package com.torbelor.tismartcab.client.data.datasource;

public enum ErrorCodeEnum {
    SUCCESS("1.000"),
    ERROR("2.000"),
    PERMISSION_ERROR("2.001"),
    WARNING("3.000"),
    BAD_PARAMETERS("3.001"),
    OPERATION_TRUNCATE("3.002"),
    EMAIL_EXIST("3.003"),
    EMAIL_DOESNT_EXIST("3.004"),
    NO_EXIST("3.005"),
    EMPTY_DATA("3.006"),
    NOT_APPLIED("3.007"),
    REGISTER_EXIST("3.008"),
    REGISTER_NO_VALID("3.009"),
    TAXI_INACTIVE("3.010"),
    SEND_EMAIL("3.011"),
    DONT_HAVE_CARD("3.012"),
    LOGIN_INVALIDATE("3.013"),
    EMAIL_INVALIDATE("3.014"),
    PASSWORD_INVALIDATE("3.015"),
    INVALID_TOKEN_FACEBOOK("3.016"),
    NOT_BASE_FARE("3.019"),
    CARD_MINIMUM_FARE("3.020"),
    TOKEN_ERROR("4.000"),
    INVALID_STATUS("3.017"),
    SERVICE_CANCELED("3.018"),
    PENDING_PAYMENT("3.026"),
    NOT_USER_ENTERPSISE("3.027"), //"El usuario no tiene relacion con la empresa"
    PAYMENT_PLATFORM_REFUSED("3.028"),
    NO_DRIVERS_FOUND("3.029"),
    ENTERPRISE_CLIENT_NO_CREDIT("3.030"),
    USER_INACTIVE("3.031"),
    CELLPHONE_EXIST("3.032"),
    NETWORK_CODE_NO_EXISTS("5.002"),
    USER_HAS_MULTIPLE_NETWORKS("5.004"), //Tiene mas de una Red
    USER_NO_REGISTERED_IN_MY_NETWORK_OR_IS_INACTIVE("5.005"),
    NETWORK_CODE_INVALID_TYPE_USER("5.006"),
    /**
     * Shares code "3.032" with CELLPHONE_EXIST, which is declared earlier, so getError returns
     * CELLPHONE_EXIST for that code and this constant is reached only by direct reference.
     */
    CELLPHONE_EXISTE("3.032"),
    // Added after the others so that the ordinals matched in ReserveRestDataStore stay the same.
    NETWORK_CODE_HAS_NOT_PRACTITEMPO_FUNCTIONALITY("5.003"),
    INVALID_CANCEL_PENDING_DEBT("3.033"),
    INVALID_CANCEL_CODE_178("3.178");
    private String value;

    ErrorCodeEnum(String value) {
        this.value = value;
    }

    /**
     * A null or unknown code such as "9.999" matches nothing and yields ERROR, the same result as
     * a real "2.000".
     */
    public static ErrorCodeEnum getError(String errorCode) {
        for (ErrorCodeEnum error : ErrorCodeEnum.values()) {
            if (error.value.equals(errorCode)) {
                return error;
            }
        }
        return ERROR;
    }

    @Override
    public String toString() {
        return value;
    }

}
