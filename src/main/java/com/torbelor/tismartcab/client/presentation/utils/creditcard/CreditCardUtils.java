package com.torbelor.tismartcab.client.presentation.utils.creditcard;

import com.torbelor.tismartcab.client.presentation.utils.creditcard.enums.CreditCardTypeEnum;

import java.util.regex.Pattern;

/**
 * Checks a card number against its brand: the brand's prefix and length, and the Luhn check
 * digit.
 */
public class CreditCardUtils {

    /** Visa: starts with 4, 13 or 16 digits. */
    private static final Pattern VISA = Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$");
    /** Mastercard: 51-55 or 2221-2720, 16 digits. */
    private static final Pattern MASTERCARD = Pattern.compile("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$");
    /** American Express: 34 or 37, 15 digits. */
    private static final Pattern AMEX = Pattern.compile("^3[47][0-9]{13}$");

    /**
     * True when the number belongs to the given brand and passes the Luhn check. SELECT_ONE
     * matches no number.
     */
    public static boolean isValidCard(String cardNumber, CreditCardTypeEnum type) {
        return getCardType(cardNumber) == type && isLuhnValid(cardNumber);
    }

    /**
     * The brand that the number's prefix and length show, or null when none fits.
     */
    private static CreditCardTypeEnum getCardType(String cardNumber) {
        if (VISA.matcher(cardNumber).matches()) {
            return CreditCardTypeEnum.VISA;
        }
        if (MASTERCARD.matcher(cardNumber).matches()) {
            return CreditCardTypeEnum.MASTERCARD;
        }
        if (AMEX.matcher(cardNumber).matches()) {
            return CreditCardTypeEnum.AMEX;
        }
        return null;
    }

    /**
     * Luhn: from the right, every second digit is doubled (minus 9 above 9); the sum must end in 0.
     */
    private static boolean isLuhnValid(String cardNumber) {
        int sum = 0;
        boolean doubleDigit = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int digit = cardNumber.charAt(i) - '0';
            if (doubleDigit) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        return sum % 10 == 0;
    }
}
