/*
 * Gson maps the key GetServiceResult to one ResponseData whose data is a single
 * GetServiceResultData. That subclass adds nothing to CurrentServiceInformationResultData, so the
 * service is read with that class's fields.
 */
package com.torbelor.tismartcab.client.data.model.response.history;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.history.data.GetServiceResultData;

/**
 * Answer of RideService.svc/GetService.
 */
public class GetServiceResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetServiceResult")
    private ResponseData<GetServiceResultData> getServiceResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<GetServiceResultData> getGetServiceResult() {
        // Null when the answer lacks the GetServiceResult key.
        return getServiceResult;
    }

    public void setGetServiceResult(ResponseData<GetServiceResultData> getServiceResult) {
        this.getServiceResult = getServiceResult;
    }
    //</editor-fold>
}
