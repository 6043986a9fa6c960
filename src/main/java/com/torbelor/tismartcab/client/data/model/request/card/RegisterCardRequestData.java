/*
 * Holds one payment card for registration as a bean that Gson serializes under the fixed
 * @SerializedName keys. The class does no encoding or formatting, so every value, including the
 * cvv in its final form, must be prepared before the setters are called.
 */
package com.torbelor.tismartcab.client.data.model.request.card;

import com.google.gson.annotations.SerializedName;

/**
 * Body of MainService.svc/RegisterCard, sent under the "card" key. Only the cvv is encrypted.
 */
public class RegisterCardRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("payerId")
    private int payerId;
    /**
     * payerId above is a primitive int, so it is sent as 0 if never set. The String fields after
     * it are omitted when null under Gson's default settings.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("paymentMethod")
    private String paymentMethod;
    /**
     * cardNumber and expirationDate are Strings, so leading zeros survive: a month written as "03"
     * stays "03", which an int field would turn into 3.
     */
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("expirationDate")
    private String expirationDate;
    /**
     * identificationNumber is also text, so document numbers with letters or leading zeros pass
     * through unchanged.
     */
    @SerializedName("identificationNumber")
    private String identificationNumber;
    @SerializedName("cvv")
    private String cvv;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getPayerId() {
        return payerId;
    }

    public void setPayerId(int payerId) {
        this.payerId = payerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
    //</editor-fold>
}
