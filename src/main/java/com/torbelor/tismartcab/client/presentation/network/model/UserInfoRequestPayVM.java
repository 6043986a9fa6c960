/*
 * Mutable holder for a payer's data and the amount, passed between components as a Parcelable.
 * writeToParcel writes the seven fields in declaration order. The protected Parcel constructor
 * reads them back in that same order and with matching types, and CREATOR hands each parcel to
 * that constructor. A new field must be written and read at the same position in both, or every
 * later field is read from the wrong bytes.
 */
package com.torbelor.tismartcab.client.presentation.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable view model that prefills the payment request form: the user's data and the amount
 * to collect.
 */
public class UserInfoRequestPayVM implements Parcelable {
    private String firstname;
    private String lastname;
    private String email;
    private String phoneNumber;
    /**
     * The document type is carried as an int code. It is not set from the numeric-text id of any
     * other model by code shown here.
     */
    private int documentType;
    private String documentNumber;
    /**
     * Unset, it is 0.0, and that value round-trips through the parcel unchanged.
     */
    private double amount;

    /**
     * An explicit no-argument constructor is needed for building through the setters, since
     * declaring the Parcel constructor removes the default one.
     */
    public UserInfoRequestPayVM() {}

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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The field order here must match the constructor that reads a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it again, so a string field left unset
        // stays null after the round trip.
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
        dest.writeString(this.email);
        dest.writeString(this.phoneNumber);
        // The int and the double are primitives: an unset document type arrives as 0 and an unset
        // amount as 0.0.
        dest.writeInt(this.documentType);
        dest.writeString(this.documentNumber);
        dest.writeDouble(this.amount);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reading them in another
     * order would shift every value after the first mismatch.
     */
    protected UserInfoRequestPayVM(Parcel in) {
        this.firstname = in.readString();
        this.lastname = in.readString();
        this.email = in.readString();
        this.phoneNumber = in.readString();
        this.documentType = in.readInt();
        this.documentNumber = in.readString();
        this.amount = in.readDouble();
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances.
     */
    public static final Creator<UserInfoRequestPayVM> CREATOR = new Creator<UserInfoRequestPayVM>() {
        @Override
        public UserInfoRequestPayVM createFromParcel(Parcel source) {
            // Each parcel is turned back into an object through the Parcel constructor.
            return new UserInfoRequestPayVM(source);
        }

        @Override
        public UserInfoRequestPayVM[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which the framework
            // then fills.
            return new UserInfoRequestPayVM[size];
        }
    };
}
