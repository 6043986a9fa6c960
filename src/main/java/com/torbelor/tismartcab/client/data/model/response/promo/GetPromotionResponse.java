/*
 * Gson maps the GetPromotionResult key onto one ResponseData field whose payload is a
 * GetPromotionResultData, and the accessors only read and write it; the getter's doubled get
 * prefix comes from the field name.
 */
package com.torbelor.tismartcab.client.data.model.response.promo;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.promo.data.GetPromotionResultData;

/**
 * Answer of MainService.svc/GetPromotion.
 */
public class GetPromotionResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetPromotionResult")
    private ResponseData<GetPromotionResultData> getPromotionResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<GetPromotionResultData> getGetPromotionResult() {
        // Null if the key was absent from the body.
        return getPromotionResult;
    }

    public void setGetPromotionResult(ResponseData<GetPromotionResultData> getPromotionResult) {
        this.getPromotionResult = getPromotionResult;
    }
    //</editor-fold>
}
