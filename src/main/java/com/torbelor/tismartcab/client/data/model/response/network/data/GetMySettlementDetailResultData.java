/*
 * Maps one row of the settlement-detail list: a person's names, ride count, amount, the
 * identifiers idDocument, idMyNetUser and idPerson, and a direct flag. Gson sets the fields from
 * the annotated keys, which mix capitalised ("IdDocument") and lower-case ("idPerson", "isDirect")
 * spellings, and since Gson matches keys by exact case each annotation must match the server's
 * spelling.
 */
package com.torbelor.tismartcab.client.data.model.response.network.data;

import com.google.gson.annotations.SerializedName;

public class GetMySettlementDetailResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("Amount")
    private double amount;
    @SerializedName("FirstName")
    private String firstName;
    /**
     * The ids are ints; a missing key leaves 0, which looks the same as a real id of zero.
     */
    @SerializedName("IdDocument")
    private int idDocument;
    @SerializedName("IdMyNetUser")
    private int idMyNetUser;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("TotalRides")
    private int totalRides;
    @SerializedName("idPerson")
    private int idPerson;
    @SerializedName("isDirect")
    private boolean isDirect;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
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

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getTotalRides() {
        return totalRides;
    }

    public void setTotalRides(int totalRides) {
        this.totalRides = totalRides;
    }

    public int getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(int idPerson) {
        this.idPerson = idPerson;
    }

    /**
     * Reads the field Gson filled from the "isDirect" key; the setter's name setDirect does not
     * matter to parsing because Gson writes the field directly.
     */
    public boolean isDirect() {
        return isDirect;
    }

    public void setDirect(boolean direct) {
        isDirect = direct;
    }
    //</editor-fold>
}
