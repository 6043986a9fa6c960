/*
 * Holds one service type as Gson reads it: its description, configuration id, image address and an
 * optional extra tariff.
 */
package com.torbelor.tismartcab.client.data.model.response.configuration.data;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "ServiceType" block.
 */
public class ServiceTypeResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("Description")
    private String description;
    /**
     * Read as an int, so an absent key gives 0.
     */
    @SerializedName("ConfigurationID")
    private int configurationID;
    /**
     * Kept as given; nothing here checks that the image address is well formed or present.
     */
    @SerializedName("ImageUrl")
    private String imageUrl;
    /**
     * Boxed, so an absent tariff stays null.
     */
    @SerializedName("AdditionalTariff")
    private Double additionalTariff;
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

    /**
     * Returns the boxed value; unboxing a null into a double throws NullPointerException, so
     * callers check for null first.
     */
    public Double getAdditionalTariff() {
        return additionalTariff;
    }

    public void setAdditionalTariff(Double additionalTariff) {
        this.additionalTariff = additionalTariff;
    }
    //</editor-fold>
}
