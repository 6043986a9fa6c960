/*
 * Holds one vehicle type as Gson reads it: a description, an id, an image address, a default flag
 * and four fare numbers. The primitive fields read as 0 or false when their keys are missing,
 * while each fare number stays null instead.
 */
package com.torbelor.tismartcab.client.data.model.response.configuration.data;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "Vehicle" block with its fare inputs. The fare numbers are boxed, so an absent
 * one stays null.
 */
public class VehicleResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("Description")
    private String description;
    @SerializedName("ConfigurationID")
    private int configurationID;
    @SerializedName("ImageUrl")
    private String imageUrl;
    /**
     * An absent IsDefault reads as false, the same as an explicit false.
     */
    @SerializedName("IsDefault")
    private boolean isDefault;
    /**
     * The fare inputs are stored as read; nothing here combines them into a price or checks that
     * they are positive.
     */
    @SerializedName("BaseRate")
    private Double baseRate;
    @SerializedName("CostXKm")
    private Double costXKm;
    @SerializedName("CostXMinute")
    private Double costXMinute;
    /**
     * A JSON null and a missing key both leave multiplier null, so the two cannot be told apart
     * after parsing.
     */
    @SerializedName("Multiplier")
    private Double multiplier;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getConfigurationID() {
        return configurationID;
    }

    public void setConfigurationID(int configurationID) {
        this.configurationID = configurationID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Double getBaseRate() {
        return baseRate;
    }

    public void setBaseRate(Double baseRate) {
        this.baseRate = baseRate;
    }

    public Double getCostXKm() {
        return costXKm;
    }

    public void setCostXKm(Double costXKm) {
        this.costXKm = costXKm;
    }

    public Double getCostXMinute() {
        return costXMinute;
    }

    public void setCostXMinute(Double costXMinute) {
        this.costXMinute = costXMinute;
    }

    /**
     * Any arithmetic with this value must first check for null, since unboxing null throws
     * NullPointerException.
     */
    public Double getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(Double multiplier) {
        this.multiplier = multiplier;
    }
    //</editor-fold>
}
