/*
 * Gson fills this wrapper from the GetCurrentPositionDriver answer: the JSON key
 * GetCurrentPositionDriverResult becomes one ResponseData whose data part is a single driver
 * position, not a list.
 */
package com.torbelor.tismartcab.client.data.model.response.driver;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.driver.data.GetCurrentPositionDriverResultData;

/**
 * Answer of ClientService.svc/GetCurrentPositionDriver.
 */
public class GetCurrentPositionDriverResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetCurrentPositionDriverResult")
    private ResponseData<GetCurrentPositionDriverResultData> getCurrentPositionDriverResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<GetCurrentPositionDriverResultData> getGetCurrentPositionDriverResult() {
        // Returns null when the answer lacks the GetCurrentPositionDriverResult key, so check it
        // before reading its data.
        return getCurrentPositionDriverResult;
    }

    public void setGetCurrentPositionDriverResult(ResponseData<GetCurrentPositionDriverResultData> getCurrentPositionDriverResult) {
        this.getCurrentPositionDriverResult = getCurrentPositionDriverResult;
    }
    //</editor-fold>
}
