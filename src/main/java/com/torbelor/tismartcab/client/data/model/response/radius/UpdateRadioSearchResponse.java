package com.torbelor.tismartcab.client.data.model.response.radius;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of ClientService.svc/UpdateRadioSearchClient. Only the error code is read.
 */
public class UpdateRadioSearchResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("UpdateRadioSearchClientResult")
    private ResponseData<Object> voidResponseData;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getVoidResponseData() {
        return voidResponseData;
    }

    public void setVoidResponseData(ResponseData<Object> voidResponseData) {
        this.voidResponseData = voidResponseData;
    }
    //</editor-fold>
}
