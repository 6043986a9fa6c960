/*
 * Holds one user's network summary as a plain mutable bean. It has identity and contact fields,
 * payment and ride totals, two flags and the list of direct partners. Every field has a getter and
 * a setter with no logic. The boolean getters are named canCharge() and hasSettlements() rather
 * than following the isX pattern.
 */
package com.torbelor.tismartcab.client.domain.entities;

import java.util.List;

/**
 * The user's own network summary with the list of direct partners. Plain holder, not Parcelable.
 */
public class NetworkInfoEntity {
    /**
     * The user's own network code is stored as text.
     */
    private String myNetworkCode;
    private String firstname;
    private String lastname;
    /**
     * fullname is stored separately and is not derived here from firstname and lastname, so the
     * three can disagree.
     */
    private String fullname;
    /**
     * The total paid is a double with no currency information attached.
     */
    private double totalPay;
    /**
     * The server sends the ride total as a decimal number, so it is kept as a double.
     */
    private double totalRide;
    /**
     * canCharge and hasSettlements both default to false until they are set.
     */
    private boolean canCharge;
    private boolean hasSettlements;
    private String email;
    private String phone;
    /**
     * The document type is an int code, while documentNumber is a String so that leading zeros are
     * preserved.
     */
    private int documentType;
    private String documentNumber;
    /**
     * The getter returns this same list object and it is null until set, so callers should check
     * for null before iterating.
     */
    private List<NetworkPartnerEntity> myNetworkPartnerList;

    public String getMyNetworkCode() {
        return myNetworkCode;
    }

    public void setMyNetworkCode(String myNetworkCode) {
        this.myNetworkCode = myNetworkCode;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public double getTotalRide() {
        return totalRide;
    }

    public void setTotalRide(double totalRide) {
        this.totalRide = totalRide;
    }

    /**
     * This getter has neither a get nor an is prefix.
     */
    public boolean canCharge() {
        return canCharge;
    }

    public void setCanCharge(boolean canCharge) {
        this.canCharge = canCharge;
    }

    /**
     * Like canCharge(), this getter is named after the field without a get or is prefix.
     */
    public boolean hasSettlements() {
        return hasSettlements;
    }

    public void setHasSettlements(boolean hasSettlements) {
        this.hasSettlements = hasSettlements;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public List<NetworkPartnerEntity> getMyNetworkPartnerList() {
        return myNetworkPartnerList;
    }

    public void setMyNetworkPartnerList(List<NetworkPartnerEntity> myNetworkPartnerList) {
        this.myNetworkPartnerList = myNetworkPartnerList;
    }
}
