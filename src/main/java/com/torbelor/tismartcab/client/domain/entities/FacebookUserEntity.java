package com.torbelor.tismartcab.client.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The Facebook user as Gson reads it from the Graph "/me" JSON, handed to the register screen as
 * "user_facebook". The Facebook "id" is the socialNetworkCode sent to the server.
 */
public class FacebookUserEntity implements Parcelable {
    @SerializedName("id")
    private String idFacebookToken;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("email")
    private String email;

    public FacebookUserEntity() {}

    public String getIdFacebookToken() {
        return idFacebookToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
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
        dest.writeString(this.idFacebookToken);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
    }

    protected FacebookUserEntity(Parcel in) {
        this.idFacebookToken = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances.
     */
    public static final Creator<FacebookUserEntity> CREATOR = new Creator<FacebookUserEntity>() {
        @Override
        public FacebookUserEntity createFromParcel(Parcel source) {
            return new FacebookUserEntity(source);
        }

        @Override
        public FacebookUserEntity[] newArray(int size) {
            return new FacebookUserEntity[size];
        }
    };
}
