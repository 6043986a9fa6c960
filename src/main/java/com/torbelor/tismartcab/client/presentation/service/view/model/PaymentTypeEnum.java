/*
 * Maps payment type ids 1 to 5 to constants; getEnumById scans all values and returns null for any
 * other id, such as 0 or 6.
 */
package com.torbelor.tismartcab.client.presentation.service.view.model;

public enum PaymentTypeEnum {

    CASH(1),
    CREDIT_CARD(2),
    COUPON(3),
    BUSINESS(4),
    MY_NETWORK(5);

    public int id;

    PaymentTypeEnum(int id) {
        this.id = id;
    }

    public static PaymentTypeEnum getEnumById(int id) {

        for (PaymentTypeEnum paymentType : PaymentTypeEnum.values()) {
            if (paymentType.id == id) {
                return paymentType;
            }
        }

        return null;
    }
}
