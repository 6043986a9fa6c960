package com.torbelor.tismartcab.client.data.model.response.history;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.history.data.GetServiceTraceResultData;

import java.util.List;

/**
 * Answer of RideService.svc/GetServiceTrace: the points the taxi went through, in order.
 */
public class GetServiceTraceResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetServiceTraceResult")
    private ResponseData<List<GetServiceTraceResultData>> getServiceTraceResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<List<GetServiceTraceResultData>> getGetServiceTraceResult() {
        return getServiceTraceResult;
    }

    public void setGetServiceTraceResult(ResponseData<List<GetServiceTraceResultData>> getServiceTraceResult) {
        this.getServiceTraceResult = getServiceTraceResult;
    }
    //</editor-fold>
}
