/*
 * Gson reads the GetConfigurationAppResult key into a wrapper whose result is one configuration
 * object, with the type coming from the field's declared generic type. The getter returns null
 * when the key is missing, so callers check it before reading the error code or the result.
 */
package com.torbelor.tismartcab.client.data.model.response.configuration;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.configuration.data.ConfigurationResultData;

/**
 * Answer of MainService.svc/GetConfigurationApp.
 */
public class ConfigurationResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetConfigurationAppResult")
    private ResponseData<ConfigurationResultData> configurationResultData;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<ConfigurationResultData> getConfigurationResultData() {
        return configurationResultData;
    }

    public void setConfigurationResultData(ResponseData<ConfigurationResultData> configurationResultData) {
        this.configurationResultData = configurationResultData;
    }
    //</editor-fold>
}
