/*
 * Holds one delivery as a bean that Gson serializes under fixed @SerializedName keys. It covers
 * the sender and receiver contacts, parcel flags, item count and value, optional insurance, a
 * commentary, and the client and delivery-type configuration ids. The class derives nothing and
 * checks nothing, so each value reaches the server exactly as set. All int, double and boolean
 * fields are primitive and always appear in the JSON, while null Strings are dropped under Gson's
 * default settings.
 */
package com.torbelor.tismartcab.client.data.model.request.service;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ClientService.svc/RegisterDeliverySecurityCode, sent under the "deliveryRequestDC" key.
 * idDeliveryRequest is 0 for a new delivery.
 */
public class DeliveryRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("idDeliveryRequest")
    private int idDeliveryRequest;
    /**
     * Sender and receiver names are each one full-name string. No split into first and last name
     * happens here, unlike the profile and sign-up bodies.
     */
    @SerializedName("senderFullName")
    private String senderFullName;
    @SerializedName("senderPhone")
    private String senderPhone;
    @SerializedName("receiverFullName")
    private String receiverFullName;
    /**
     * receiverDocumentNumber is text, so leading zeros and letters pass through as entered.
     */
    @SerializedName("receiverDocumentNumber")
    private String receiverDocumentNumber;
    @SerializedName("receiverEmail")
    private String receiverEmail;
    @SerializedName("receiverPhone")
    private String receiverPhone;
    /**
     * fragile, dangerous and addInsurance are primitive booleans, so each is sent as false unless
     * set. None of them is ever left out of the JSON.
     */
    @SerializedName("fragile")
    private boolean fragile;
    @SerializedName("dangerous")
    private boolean dangerous;
    /**
     * itemCount is not checked, so a count of 0 or a negative value is sent as is.
     */
    @SerializedName("itemCount")
    private int itemCount;
    /**
     * itemValue is a double sent without rounding. addInsurance is a separate flag, and nothing
     * here ties the two together.
     */
    @SerializedName("itemValue")
    private double itemValue;
    /**
     * A null commentary is dropped under Gson's default settings rather than sent as an empty
     * text.
     */
    @SerializedName("commentary")
    private String commentary;
    @SerializedName("addInsurance")
    private boolean addInsurance;
    @SerializedName("idClient")
    private int idClient;
    /**
     * idDeliveryTypeConfiguration, like idClient, is an int sent as 0 when unset.
     */
    @SerializedName("idDeliveryTypeConfiguration")
    private int idDeliveryTypeConfiguration;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdDeliveryRequest() {
        return idDeliveryRequest;
    }

    public void setIdDeliveryRequest(int idDeliveryRequest) {
        this.idDeliveryRequest = idDeliveryRequest;
    }

    public String getSenderFullName() {
        return senderFullName;
    }

    public void setSenderFullName(String senderFullName) {
        this.senderFullName = senderFullName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getReceiverFullName() {
        return receiverFullName;
    }

    public void setReceiverFullName(String receiverFullName) {
        this.receiverFullName = receiverFullName;
    }

    public String getReceiverDocumentNumber() {
        return receiverDocumentNumber;
    }

    public void setReceiverDocumentNumber(String receiverDocumentNumber) {
        this.receiverDocumentNumber = receiverDocumentNumber;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    public void setReceiverEmail(String receiverEmail) {
        this.receiverEmail = receiverEmail;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public boolean isFragile() {
        return fragile;
    }

    public void setFragile(boolean fragile) {
        this.fragile = fragile;
    }

    public boolean isDangerous() {
        return dangerous;
    }

    public void setDangerous(boolean dangerous) {
        this.dangerous = dangerous;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public double getItemValue() {
        return itemValue;
    }

    public void setItemValue(double itemValue) {
        this.itemValue = itemValue;
    }

    public String getCommentary() {
        return commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }

    public boolean isAddInsurance() {
        return addInsurance;
    }

    public void setAddInsurance(boolean addInsurance) {
        this.addInsurance = addInsurance;
    }

    public int getIdClient() {
        return idClient;
    }

    public void setIdClient(int idClient) {
        this.idClient = idClient;
    }

    public int getIdDeliveryTypeConfiguration() {
        return idDeliveryTypeConfiguration;
    }

    public void setIdDeliveryTypeConfiguration(int idDeliveryTypeConfiguration) {
        this.idDeliveryTypeConfiguration = idDeliveryTypeConfiguration;
    }
    //</editor-fold>
}
