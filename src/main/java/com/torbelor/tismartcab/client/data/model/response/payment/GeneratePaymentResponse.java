/*
 * Gson maps the key GeneratePaymentResult to one ResponseData whose data is a boxed Integer.
 */
package com.torbelor.tismartcab.client.data.model.response.payment;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of MainService.svc/GeneratePayment.
 */
public class GeneratePaymentResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GeneratePaymentResult")
    private ResponseData<Integer> generatePaymentResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Integer> getGeneratePaymentResult() {
        // Returns null when the key is absent. The Integer inside may be null too, and unboxing it
        // to an int would then throw NullPointerException.
        return generatePaymentResult;
    }

    public void setGeneratePaymentResult(ResponseData<Integer> generatePaymentResult) {
        this.generatePaymentResult = generatePaymentResult;
    }
    //</editor-fold>
}
