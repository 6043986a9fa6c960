/*
 * Maps the current user's network summary: identity and contact fields, flags, totals, and a
 * children list where each JSON entry becomes a GetInfoNetworkChildResultData. Gson sets the
 * private fields directly from the annotated JSON keys, so the accessors play no part in parsing.
 * Primitive fields fall back to 0, 0.0 or false when their key is missing, so an absent value
 * cannot be told apart from a real zero or false.
 */
package com.torbelor.tismartcab.client.data.model.response.network.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetInfoMyNetworkResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("CanCharge")
    private boolean canCharge;
    @SerializedName("Cellphone")
    private String cellphone;
    @SerializedName("Children")
    private List<GetInfoNetworkChildResultData> children;
    /**
     * codeNetTaxi and codeNetTaxiParent are independent strings; nothing here checks that the
     * parent code matches any node, including entries in children.
     */
    @SerializedName("CodeNetTaxi")
    private String codeNetTaxi;
    @SerializedName("CodeNetTaxiParent")
    private String codeNetTaxiParent;
    @SerializedName("Document")
    private String document;
    @SerializedName("Email")
    private String email;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("HasSettlements")
    private boolean hasSettlements;
    /**
     * idDocumentType is an int, so a fractional or non-numeric JSON value here makes parsing of
     * the whole reply fail; document holds the document text itself.
     */
    @SerializedName("IdDocumentType")
    private int idDocumentType;
    /**
     * The JSON key "Nombres" fills fullname, kept apart from firstName and lastName; nothing here
     * derives one from the others.
     */
    @SerializedName("Nombres")
    private String fullname;
    @SerializedName("LastName")
    private String lastName;
    /**
     * These three hierarchy counts are ints, so a JSON value of 2.5 makes Gson throw instead of
     * truncating to 2.
     */
    @SerializedName("TotalHierarchyNodesContributors")
    private int totalHierarchyNodesContributors;
    @SerializedName("TotalHierarchyNodesContributorsFromParent")
    private int totalHierarchyNodesContributorsFromParent;
    @SerializedName("TotalHierarchyNodesDirect")
    private int totalHierarchyNodesDirect;
    /**
     * totalPay and totalRides are both doubles, so a JSON ride count of 12 is stored as 12.0;
     * GetInfoNetworkChildResultData holds its TotalRides as an int instead.
     */
    @SerializedName("TotalPay")
    private double totalPay;
    @SerializedName("TotalRides")
    private double totalRides;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getCodeNetTaxi() {
        return codeNetTaxi;
    }

    public void setCodeNetTaxi(String codeNetTaxi) {
        this.codeNetTaxi = codeNetTaxi;
    }

    public String getCodeNetTaxiParent() {
        return codeNetTaxiParent;
    }

    public void setCodeNetTaxiParent(String codeNetTaxiParent) {
        this.codeNetTaxiParent = codeNetTaxiParent;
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

    public double getTotalRides() {
        return totalRides;
    }

    public void setTotalRides(double totalRides) {
        this.totalRides = totalRides;
    }

    /**
     * Returns false both for an explicit false and for a reply without the "CanCharge" key.
     */
    public boolean isCanCharge() {
        return canCharge;
    }

    public void setCanCharge(boolean canCharge) {
        this.canCharge = canCharge;
    }

    /**
     * The same default applies: a missing "HasSettlements" key reads as false.
     */
    public boolean isHasSettlements() {
        return hasSettlements;
    }

    public void setHasSettlements(boolean hasSettlements) {
        this.hasSettlements = hasSettlements;
    }

    public List<GetInfoNetworkChildResultData> getChildren() {
        // Returns the list Gson built, or null when "Children" is absent; an empty JSON array
        // gives an empty list.
        return children;
    }

    public void setChildren(List<GetInfoNetworkChildResultData> children) {
        this.children = children;
    }

    public int getTotalHierarchyNodesDirect() {
        return totalHierarchyNodesDirect;
    }

    public void setTotalHierarchyNodesDirect(int totalHierarchyNodesDirect) {
        this.totalHierarchyNodesDirect = totalHierarchyNodesDirect;
    }

    public int getTotalHierarchyNodesContributors() {
        return totalHierarchyNodesContributors;
    }

    public void setTotalHierarchyNodesContributors(int totalHierarchyNodesContributors) {
        this.totalHierarchyNodesContributors = totalHierarchyNodesContributors;
    }

    public int getTotalHierarchyNodesContributorsFromParent() {
        return totalHierarchyNodesContributorsFromParent;
    }

    public void setTotalHierarchyNodesContributorsFromParent(int totalHierarchyNodesContributorsFromParent) {
        this.totalHierarchyNodesContributorsFromParent = totalHierarchyNodesContributorsFromParent;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public int getIdDocumentType() {
        return idDocumentType;
    }

    public void setIdDocumentType(int idDocumentType) {
        this.idDocumentType = idDocumentType;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    //</editor-fold>
}
