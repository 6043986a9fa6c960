package com.torbelor.tismartcab.client.data.model.response.delivery;

import com.google.gson.annotations.SerializedName;

/**
 * Result of RegisterDeliverySecurityCode: the delivery's id and the code the receiver gives the
 * driver.
 */
public class DeliverySecurityCode {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("IdDeliveryRequest")
    private int idDeliveryRequest;
    @SerializedName("SecurityCode")
    private String securityCode;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdDeliveryRequest() {
        return idDeliveryRequest;
    }

    public void setIdDeliveryRequest(int idDeliveryRequest) {
        this.idDeliveryRequest = idDeliveryRequest;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
    //</editor-fold>
}
