/*
 * Holds one payment type as Gson reads it: the description and image address as strings,
 * configurationID as an int and isDefault as a flag.
 */
package com.torbelor.tismartcab.client.data.model.response.configuration.data;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "PaymentType" block.
 */
public class PaymentTypeResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("Description")
    private String description;
    @SerializedName("ConfigurationID")
    private int configurationID;
    @SerializedName("ImageUrl")
    private String imageUrl;
    /**
     * An absent IsDefault key reads as false, so several entries may all read as not default;
     * nothing here ensures that exactly one is.
     */
    @SerializedName("IsDefault")
    private boolean isDefault;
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
     * Gson reads the field directly, not through this getter, so renaming the getter does not
     * change parsing.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
    //</editor-fold>
}
