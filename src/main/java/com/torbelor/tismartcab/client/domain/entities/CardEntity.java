package com.torbelor.tismartcab.client.domain.entities;

/**
 * A registered credit card: its token (the card's id on the server), the number as the server
 * shows it, the brand name (paymentMethod, e.g. "VISA") and whether it is the default card.
 */
public class CardEntity {
    private String tokenId;
    private String cardNumber;
    private String paymentMethod;
    private boolean isDefault;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
