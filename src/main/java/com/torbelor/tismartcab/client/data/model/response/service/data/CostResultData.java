package com.torbelor.tismartcab.client.data.model.response.service.data;

import com.google.gson.annotations.SerializedName;

/**
 * One cost line of a finished service (base fare, waiting, tolls, discount, total...). idCost tells
 * which line it is.
 */
public class CostResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("IdCost")
    private int idCost;
    @SerializedName("Description")
    private String description;
    @SerializedName("CostValue")
    private double costValue;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdCost() {
        return idCost;
    }

    public void setIdCost(int idCost) {
        this.idCost = idCost;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getCostValue() {
        return costValue;
    }

    public void setCostValue(double costValue) {
        this.costValue = costValue;
    }
    //</editor-fold>
}
