package com.torbelor.tismartcab.client.data.model.response.network.data;

import com.google.gson.annotations.SerializedName;

/**
 * One setting of the network programme, found by its id. value is text even when it holds an
 * amount.
 */
public class GetMyNetworkConfigurationResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("IdConfiguration")
    private int idConfiguration;
    @SerializedName("Description")
    private String description;
    @SerializedName("Value")
    private String value;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdConfiguration() {
        return idConfiguration;
    }

    public void setIdConfiguration(int idConfiguration) {
        this.idConfiguration = idConfiguration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    //</editor-fold>
}
