package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of ClientService.svc/SelectDriverToRideV2: the id of the new service.
 */
public class SelectDriverToRideResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("SelectDriverToRideV2Result")
    private ResponseData<Integer> selectDriverToRideResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Integer> getSelectDriverToRideResult() {
        return selectDriverToRideResult;
    }

    public void setSelectDriverToRideResult(ResponseData<Integer> selectDriverToRideResult) {
        this.selectDriverToRideResult = selectDriverToRideResult;
    }
    //</editor-fold>
}
