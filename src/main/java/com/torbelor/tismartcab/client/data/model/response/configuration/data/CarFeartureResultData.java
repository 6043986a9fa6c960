package com.torbelor.tismartcab.client.data.model.response.configuration.data;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "CarFeature" block.
 */
public class CarFeartureResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("Description")
    private String description;
    @SerializedName("ServiceTypeId")
    private int serviceTypeId;
    /**
     * Service type name, turned into a ServiceType by the mapper.
     */
    @SerializedName("ServiceType")
    private String serviceType;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
    //</editor-fold>
}
