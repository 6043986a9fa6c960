package com.torbelor.tismartcab.client.data.model.response.promo.data;

import com.google.gson.annotations.SerializedName;

/**
 * A promotion: its type says whether value is a percentage or an amount of money.
 */
public class GetPromotionResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("IdPromotion")
    private int idPromotion;
    @SerializedName("IdPromotionType")
    private int idPromotionType;
    @SerializedName("Value")
    private double value;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdPromotion() {
        return idPromotion;
    }

    public void setIdPromotion(int idPromotion) {
        this.idPromotion = idPromotion;
    }

    public int getIdPromotionType() {
        return idPromotionType;
    }

    public void setIdPromotionType(int idPromotionType) {
        this.idPromotionType = idPromotionType;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
    //</editor-fold>
}
