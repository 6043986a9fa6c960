package com.torbelor.tismartcab.client.data.model.response.payment;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of MainService.svc/GetPaymentPending: the id of the service whose payment is pending.
 */
public class GetPaymentPendingResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetPaymentPendingResult")
    private ResponseData<Integer> getPaymentPendingResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Integer> getGetPaymentPendingResult() {
        return getPaymentPendingResult;
    }

    public void setGetPaymentPendingResult(ResponseData<Integer> getPaymentPendingResult) {
        this.getPaymentPendingResult = getPaymentPendingResult;
    }
    //</editor-fold>
}
