/*
 * Mutable bean for one partner row of a settlement, filled through its setters. It has no explicit
 * constructor, so the implicit one leaves strings null, numbers 0 and direct false. No field is
 * validated, and nothing shown links a row to a SettlementEntity.
 */
package com.torbelor.tismartcab.client.domain.entities;

/**
 * One partner row of a settlement: what the partner earned the user, directly or through the
 * network. Plain holder, not Parcelable.
 */
public class SettlementDetailEntity {
    private double amount;
    /**
     * A boolean, so a row for which this is never set reads as false.
     */
    private boolean direct;
    private String firstName;
    private String lastName;
    /**
     * Three separate integer ids. Each reads 0 when never set, which a caller cannot tell apart
     * from a real id of 0.
     */
    private int idDocument;
    private int idMyNetUser;
    private int idPerson;
    /**
     * A plain int count, 0 when not set.
     */
    private int totalRides;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isDirect() {
        return direct;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getIdDocument() {
        return idDocument;
    }

    public void setIdDocument(int idDocument) {
        this.idDocument = idDocument;
    }

    public int getIdMyNetUser() {
        return idMyNetUser;
    }

    public void setIdMyNetUser(int idMyNetUser) {
        this.idMyNetUser = idMyNetUser;
    }

    public int getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(int idPerson) {
        this.idPerson = idPerson;
    }

    public int getTotalRides() {
        return totalRides;
    }

    public void setTotalRides(int totalRides) {
        this.totalRides = totalRides;
    }
}
