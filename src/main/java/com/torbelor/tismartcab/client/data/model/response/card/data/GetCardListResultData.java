package com.torbelor.tismartcab.client.data.model.response.card.data;

import com.google.gson.annotations.SerializedName;

/**
 * One registered card. The card is named by its tokenId in the delete and set-default calls.
 */
public class GetCardListResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("TokenId")
    private String tokenId;
    @SerializedName("CardNumber")
    private String cardNumber;
    /**
     * Card brand: VISA, MASTERCARD or AMEX.
     */
    @SerializedName("PaymentMethod")
    private String paymentMethod;
    @SerializedName("IsDefault")
    private boolean isDefault;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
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

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
    //</editor-fold>
}
