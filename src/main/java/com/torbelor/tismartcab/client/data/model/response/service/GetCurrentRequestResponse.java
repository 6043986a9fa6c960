/*
 * Gson maps the GetCurrentRequestResult key onto one ResponseData field holding a
 * GetCurrentRequestResultData, and the accessors pass that field through untouched; the field and
 * accessor names end in ResultData while their type is the ResponseData wrapper.
 */
package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.service.data.GetCurrentRequestResultData;

/**
 * Answer of ClientService.svc/GetCurrentRequest.
 */
public class GetCurrentRequestResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetCurrentRequestResult")
    private ResponseData<GetCurrentRequestResultData> getCurrentRequestResultData;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<GetCurrentRequestResultData> getGetCurrentRequestResultData() {
        // Null when the body had no such key.
        return getCurrentRequestResultData;
    }

    public void setGetCurrentRequestResultData(ResponseData<GetCurrentRequestResultData> getCurrentRequestResultData) {
        this.getCurrentRequestResultData = getCurrentRequestResultData;
    }
    //</editor-fold>
}
