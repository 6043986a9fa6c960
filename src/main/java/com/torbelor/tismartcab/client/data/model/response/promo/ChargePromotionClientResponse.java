/*
 * Gson maps the ChargePromotionClientResult key of the answer body onto a single ResponseData
 * field carrying an Integer, and the accessors just read and write that field.
 */
package com.torbelor.tismartcab.client.data.model.response.promo;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of MainService.svc/ChargePromotionClient.
 */
public class ChargePromotionClientResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("ChargePromotionClientResult")
    private ResponseData<Integer> chargePromotionClientResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Integer> getChargePromotionClientResult() {
        // Null when the body lacked that key, so callers check before unwrapping.
        return chargePromotionClientResult;
    }

    public void setChargePromotionClientResult(ResponseData<Integer> chargePromotionClientResult) {
        this.chargePromotionClientResult = chargePromotionClientResult;
    }
    //</editor-fold>
}
