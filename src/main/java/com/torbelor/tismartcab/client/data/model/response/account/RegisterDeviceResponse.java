package com.torbelor.tismartcab.client.data.model.response.account;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of SecurityService.svc/SetDevicePerPerson. Only the error code is read.
 */
public class RegisterDeviceResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("SetDevicePerPersonResult")
    private ResponseData<Object> response;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getResponse() {
        return response;
    }

    public void setResponse(ResponseData<Object> response) {
        this.response = response;
    }
    //</editor-fold>
}
