/*
 * Holds one tariff entry as Gson reads it, pairing a service type id and its name with a value
 * kept as text.
 */
package com.torbelor.tismartcab.client.data.model.response.configuration.data;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "ServiceTypeTariff" block: a value tied to a service type.
 */
public class ServiceTypeReffResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("Description")
    private String description;
    /**
     * An absent ServiceTypeId reads as 0.
     */
    @SerializedName("ServiceTypeId")
    private int serviceTypeId;
    /**
     * The type name arrives as text beside its id; both are read as given and not checked against
     * each other.
     */
    @SerializedName("ServiceType")
    private String serviceType;
    /**
     * Value is a String, not a number, so the caller must parse it; a missing key leaves it null,
     * which that parsing must handle.
     */
    @SerializedName("Value")
    private String value;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    //</editor-fold>
}
