/*
 * Carries a parcel delivery request between layers as a plain mutable bean with a getter and a
 * setter for each field. The sender, receiver, goods and delivery-type fields describe the request
 * being sent, and the id and security code hold what the answer assigns. No field is validated, so
 * empty strings and negative counts or values are stored as given.
 */
package com.torbelor.tismartcab.client.domain.entities;

/**
 * A parcel delivery ("encomienda") request: sender, receiver, the goods and the chosen delivery
 * type. idDeliveryRequest is 0 for a new request; the server's answer carries the assigned id and
 * the security code the receiver must give.
 */
public class DeliveryEntity {
    private int idDeliveryRequest;
    /**
     * The sender has only a name and a phone, while the receiver also has an email and a document
     * number.
     */
    private String senderFullName;
    private String senderPhone;
    private String receiverFullName;
    private String receiverEmail;
    private String receiverPhone;
    /**
     * The document number is kept as a String, so leading zeros and letters are preserved.
     */
    private String receiverDocumentNumber;
    /**
     * This free-text note is null when it has never been set.
     */
    private String commentary;
    /**
     * fragile, dangerous and addInsurance are independent flags, and each is false by default.
     */
    private boolean fragile;
    private boolean dangerous;
    private boolean addInsurance;
    /**
     * No lower bound is enforced on the item count, and it stays 0 until set.
     */
    private int itemCount;
    /**
     * The declared value is a double, so an amount such as 12.5 is kept, but it is subject to
     * binary rounding.
     */
    private double itemValue;
    /**
     * This holds the id of the chosen delivery type configuration, not the configuration itself.
     */
    private int idDeliveryTypeConfiguration;
    /**
     * The security code is null until it is copied in from the server's answer.
     */
    private String securityCode;

    /**
     * All fields start at their Java defaults: 0, false or null.
     */
    public DeliveryEntity() {}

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

    public String getReceiverDocumentNumber() {
        return receiverDocumentNumber;
    }

    public void setReceiverDocumentNumber(String receiverDocumentNumber) {
        this.receiverDocumentNumber = receiverDocumentNumber;
    }

    public String getCommentary() {
        return commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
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

    public boolean isAddInsurance() {
        return addInsurance;
    }

    public void setAddInsurance(boolean addInsurance) {
        this.addInsurance = addInsurance;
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

    public int getIdDeliveryTypeConfiguration() {
        return idDeliveryTypeConfiguration;
    }

    public void setIdDeliveryTypeConfiguration(int idDeliveryTypeConfiguration) {
        this.idDeliveryTypeConfiguration = idDeliveryTypeConfiguration;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
