package com.torbelor.tismartcab.client.presentation.utils.creditcard.enums;

/**
 * Card brands. name is the brand as the payment server knows it: it is sent as the card's
 * paymentMethod and comes back in the card list. SELECT_ONE stands for "no brand chosen".
 */
public enum CreditCardTypeEnum {

    VISA("VISA"),
    MASTERCARD("MASTERCARD"),
    AMEX("AMEX"),
    SELECT_ONE("");

    public String name;

    CreditCardTypeEnum(String name) {
        this.name = name;
    }

    /**
     * Maps a payment method name to its brand, ignoring case; an unknown or null name returns
     * null.
     */
    public static CreditCardTypeEnum getEnumByName(String name) {

        for (CreditCardTypeEnum creditCardType : CreditCardTypeEnum.values()) {
            if (creditCardType.name.equalsIgnoreCase(name)) {
                return creditCardType;
            }
        }

        return null;
    }
}
