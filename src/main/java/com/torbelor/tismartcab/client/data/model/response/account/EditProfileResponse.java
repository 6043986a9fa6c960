package com.torbelor.tismartcab.client.data.model.response.account;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of SecurityService.svc/EditUser. Only the error code is read.
 */
public class EditProfileResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("EditUserResult")
    private ResponseData<Object> editProfileResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getEditProfileResult() {
        return editProfileResult;
    }

    public void setEditProfileResult(ResponseData<Object> editProfileResult) {
        this.editProfileResult = editProfileResult;
    }
    //</editor-fold>
}
