/*
 * Maps one child node from the "Children" array of GetInfoMyNetworkResultData: contact details,
 * names, the child's own pay and ride totals, what it passed on to the parent, and its hierarchy
 * counts. Gson fills the private fields straight from the annotated JSON keys without calling the
 * setters. Missing keys leave strings null and numbers at 0 or 0.0.
 */
package com.torbelor.tismartcab.client.data.model.response.network.data;

import com.google.gson.annotations.SerializedName;

public class GetInfoNetworkChildResultData {
    //<editor-fold desc="ATRIBUTOS DE CLASE">
    @SerializedName("Email")
    private String email;
    /**
     * The JSON key "Cellphone" feeds phoneNumber here, while GetInfoMyNetworkResultData keeps the
     * same key in a field named cellphone; renaming one does not affect the other.
     */
    @SerializedName("Cellphone")
    private String phoneNumber;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("Nombres")
    private String fullname;
    /**
     * totalAportToParent is a double while totalRidesToParent is an int, so an amount such as 3.75
     * parses, but a ride count of 3.5 would fail the whole reply.
     */
    @SerializedName("TotalAportToParent")
    private double totalAportToParent;
    @SerializedName("TotalPay")
    private double totalPay;
    /**
     * totalRides is an int here, unlike the double in GetInfoMyNetworkResultData; a JSON value of
     * 12.0 still parses because it is whole, while 12.5 makes Gson throw.
     */
    @SerializedName("TotalRides")
    private int totalRides;
    @SerializedName("TotalRidesToParent")
    private int totalRidesToParent;
    /**
     * TotalHierarchyNodes is mapped only on child entries; the parent summary has the direct and
     * contributor counts but no overall node total.
     */
    @SerializedName("TotalHierarchyNodes")
    private int totalHierarchyNodes;
    @SerializedName("TotalHierarchyNodesDirect")
    private int totalHierarchyNodesDirect;
    @SerializedName("TotalHierarchyNodesContributors")
    private int totalHierarchyNodesContributors;
    @SerializedName("TotalHierarchyNodesContributorsFromParent")
    private int totalHierarchyNodesContributorsFromParent;
    //</editor-fold>

    //<editor-fold desc="GETTERS Y SETTERS">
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

    public int getTotalRides() {
        return totalRides;
    }

    public void setTotalRides(int totalRides) {
        this.totalRides = totalRides;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns 0.0 when the reply omits "TotalAportToParent".
     */
    public double getTotalAportToParent() {
        return totalAportToParent;
    }

    public void setTotalAportToParent(double totalAportToParent) {
        this.totalAportToParent = totalAportToParent;
    }

    public int getTotalRidesToParent() {
        return totalRidesToParent;
    }

    public void setTotalRidesToParent(int totalRidesToParent) {
        this.totalRidesToParent = totalRidesToParent;
    }

    public int getTotalHierarchyNodes() {
        return totalHierarchyNodes;
    }

    public void setTotalHierarchyNodes(int totalHierarchyNodes) {
        this.totalHierarchyNodes = totalHierarchyNodes;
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
    //</editor-fold>
}
