package com.torbelor.tismartcab.client.data.model.response.service.data;

import com.google.gson.annotations.SerializedName;

/**
 * The estimated price of a ride before it is requested.
 */
public class CostReferentialResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("CostValue")
    private double costValue;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public double getCostValue() {
        return costValue;
    }

    public void setCostValue(double costValue) {
        this.costValue = costValue;
    }
    //</editor-fold>
}
