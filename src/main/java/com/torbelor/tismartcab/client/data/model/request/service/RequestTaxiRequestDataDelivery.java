package com.torbelor.tismartcab.client.data.model.request.service;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ClientService.svc/RequestTaxiV3: the taxi request plus the delivery it carries. Gson also
 * writes the fields inherited from RequestTaxiRequestData.
 */
public class RequestTaxiRequestDataDelivery extends RequestTaxiRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("idDeliveryRequest")
    private int idDeliveryRequest;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdDeliveryRequest() {
        return idDeliveryRequest;
    }

    public void setIdDeliveryRequest(int idDeliveryRequest) {
        this.idDeliveryRequest = idDeliveryRequest;
    }
    //</editor-fold>
}
