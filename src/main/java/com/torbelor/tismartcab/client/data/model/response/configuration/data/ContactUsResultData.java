/*
 * Holds one contact entry as Gson reads it: the three strings stay null when their keys are
 * missing, and configurationID stays 0.
 */
package com.torbelor.tismartcab.client.data.model.response.configuration.data;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "ContactUsClient" block.
 */
public class ContactUsResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("Description")
    private String description;
    /**
     * A missing id reads as 0, so 0 cannot tell an absent id from one whose value really is 0.
     */
    @SerializedName("ConfigurationID")
    private int configurationID;
    /**
     * Value and ValueText are separate keys that Gson fills one at a time, so either can be null
     * while the other is set.
     */
    @SerializedName("Value")
    private String value;
    @SerializedName("ValueText")
    private String valueText;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueText() {
        return valueText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }
    //</editor-fold>
}
