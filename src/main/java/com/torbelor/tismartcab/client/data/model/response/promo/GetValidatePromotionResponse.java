package com.torbelor.tismartcab.client.data.model.response.promo;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of MainService.svc/GetValidatePromotion: the id of the promotion the code names.
 */
public class GetValidatePromotionResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetValidatePromotionResult")
    private ResponseData<Integer> getValidatePromotionResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Integer> getGetValidatePromotionResult() {
        return getValidatePromotionResult;
    }

    public void setGetValidatePromotionResult(ResponseData<Integer> getValidatePromotionResult) {
        this.getValidatePromotionResult = getValidatePromotionResult;
    }
    //</editor-fold>
}
