/*
 * Holds one partner's names, contact details and totals (pay, rides, amounts and rides counted
 * toward a parent, hierarchy node count and a summary) and makes them Parcelable. fullname is
 * stored on its own and never built from firstname and lastname, so each must be set separately.
 * writeToParcel and the Parcel constructor cover all eleven fields in the same order: five Strings
 * first, then the totals alternating between double and int.
 */
package com.torbelor.tismartcab.client.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class NetworkPartnerEntity implements Parcelable {
    private String firstname;
    private String lastname;
    private String fullname;
    private String phoneNumber;
    private String email;
    /**
     * Totals are primitives, so an unset total reads as 0 or 0.0 and is parcelled as that value.
     */
    private double totalPay;
    private int totalRide;
    private double totalAportToParent;
    private int totalRidesToParent;
    private int totalHierarchyNodes;
    /**
     * Stored independently. Nothing here derives it from the other totals.
     */
    private double totalSummary;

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

    public int getTotalRide() {
        return totalRide;
    }

    public void setTotalRide(int totalRide) {
        this.totalRide = totalRide;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public double getTotalAportToParent() {
        return totalAportToParent;
    }

    /**
     * The parameter name differs from the field, but it assigns totalAportToParent.
     */
    public void setTotalAportToParent(double totalAportParent) {
        this.totalAportToParent = totalAportParent;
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

    public double getTotalSummary() {
        return totalSummary;
    }

    public void setTotalSummary(double totalSummary) {
        this.totalSummary = totalSummary;
    }

    /**
     * Leaves Strings null and totals at zero, for callers that fill the object with setters.
     */
    public NetworkPartnerEntity() {}

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
        dest.writeString(this.fullname);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.email);
        dest.writeDouble(this.totalPay);
        dest.writeInt(this.totalRide);
        dest.writeDouble(this.totalAportToParent);
        dest.writeInt(this.totalRidesToParent);
        dest.writeInt(this.totalHierarchyNodes);
        dest.writeDouble(this.totalSummary);
    }

    /**
     * Reads back in write order. For example, swapping totalPay (double) and totalRide (int) on
     * one side only would make readDouble consume the int's bytes plus the next ones, garbling
     * every later field.
     */
    protected NetworkPartnerEntity(Parcel in) {
        this.firstname = in.readString();
        this.lastname = in.readString();
        this.fullname = in.readString();
        this.phoneNumber = in.readString();
        this.email = in.readString();
        this.totalPay = in.readDouble();
        this.totalRide = in.readInt();
        this.totalAportToParent = in.readDouble();
        this.totalRidesToParent = in.readInt();
        this.totalHierarchyNodes = in.readInt();
        this.totalSummary = in.readDouble();
    }

    /**
     * Android calls this CREATOR to rebuild an instance from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<NetworkPartnerEntity> CREATOR = new Creator<NetworkPartnerEntity>() {
        @Override
        public NetworkPartnerEntity createFromParcel(Parcel source) {
            return new NetworkPartnerEntity(source);
        }

        @Override
        public NetworkPartnerEntity[] newArray(int size) {
            return new NetworkPartnerEntity[size];
        }
    };
}
