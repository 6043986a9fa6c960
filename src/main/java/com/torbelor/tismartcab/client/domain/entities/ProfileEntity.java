package com.torbelor.tismartcab.client.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable user profile, handed to the edit screen as "arg_profile". The edit screen reads the
 * length of pin and idCompany, so the server must send both (empty when the user has none).
 */
public class ProfileEntity implements Parcelable {
    private String firstName;
    private String lastName;
    private String cellPhone;
    private String pin;
    private String idCompany;

    public ProfileEntity() {}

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

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getIdCompany() {
        return idCompany;
    }

    public void setIdCompany(String idCompany) {
        this.idCompany = idCompany;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the constructor that reads a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.cellPhone);
        dest.writeString(this.pin);
        dest.writeString(this.idCompany);
    }

    protected ProfileEntity(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.cellPhone = in.readString();
        this.pin = in.readString();
        this.idCompany = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances.
     */
    public static final Creator<ProfileEntity> CREATOR = new Creator<ProfileEntity>() {
        @Override
        public ProfileEntity createFromParcel(Parcel source) {
            return new ProfileEntity(source);
        }

        @Override
        public ProfileEntity[] newArray(int size) {
            return new ProfileEntity[size];
        }
    };
}
