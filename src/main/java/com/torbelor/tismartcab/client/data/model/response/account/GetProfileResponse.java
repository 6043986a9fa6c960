/*
 * Gson fills the one field from the GetUserInformationResult key, and callers reach the error code
 * and profile through the returned wrapper. If that key is absent the getter returns null, so
 * check it before reading the error code.
 */
package com.torbelor.tismartcab.client.data.model.response.account;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.account.data.ProfileResultData;

/**
 * Answer of SecurityService.svc/GetUserInformation.
 */
public class GetProfileResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetUserInformationResult")
    private ResponseData<ProfileResultData> getProfileResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<ProfileResultData> getGetProfileResult() {
        return getProfileResult;
    }

    public void setGetProfileResult(ResponseData<ProfileResultData> getProfileResult) {
        this.getProfileResult = getProfileResult;
    }
    //</editor-fold>
}
