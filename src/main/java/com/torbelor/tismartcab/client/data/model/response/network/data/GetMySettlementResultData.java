/*
 * Maps one settlement entry from the settlements list: its amount, document id, document type,
 * user id, and the document and period dates. The three dates stay as the raw JSON strings,
 * unparsed, so any ordering or comparison of initialDateSettlement and finalDateSettlement has to
 * parse them first. Gson fills the fields by reflection from the annotated keys.
 */
package com.torbelor.tismartcab.client.data.model.response.network.data;

import com.google.gson.annotations.SerializedName;

public class GetMySettlementResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("Amount")
    private double amount;
    @SerializedName("DateDocument")
    private String dateDocument;
    /**
     * documentType is an int code; a missing key reads as 0.
     */
    @SerializedName("DocumentType")
    private int documentType;
    @SerializedName("FinalDateSettlement")
    private String finalDateSettlement;
    @SerializedName("IdDocument")
    private int idDocument;
    @SerializedName("IdMyNetUser")
    private int idMyNetUser;
    /**
     * Nothing here checks that the initial date comes before the final one.
     */
    @SerializedName("InitialDateSettlement")
    private String initialDateSettlement;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public double getAmount() {
        // Returns 0.0 when "Amount" is absent, the same as a real zero amount.
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDateDocument() {
        return dateDocument;
    }

    public void setDateDocument(String dateDocument) {
        this.dateDocument = dateDocument;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public String getFinalDateSettlement() {
        return finalDateSettlement;
    }

    public void setFinalDateSettlement(String finalDateSettlement) {
        this.finalDateSettlement = finalDateSettlement;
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

    public String getInitialDateSettlement() {
        return initialDateSettlement;
    }

    public void setInitialDateSettlement(String initialDateSettlement) {
        this.initialDateSettlement = initialDateSettlement;
    }
    //</editor-fold>
}
