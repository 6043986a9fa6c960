/*
 * Gson fills one ResponseData field holding a DeliverySecurityCode from the
 * RegisterDeliverySecurityCodeResult key; although it sits in the data package beside payload
 * types, it is a whole answer wrapper like the other response classes.
 */
package com.torbelor.tismartcab.client.data.model.response.service.data;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.delivery.DeliverySecurityCode;

/**
 * Answer of ClientService.svc/RegisterDeliverySecurityCode.
 */
public class DeliveryRequestResult {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("RegisterDeliverySecurityCodeResult")
    private ResponseData<DeliverySecurityCode> securityCodeResponseData;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<DeliverySecurityCode> getSecurityCodeResponseData() {
        // Null when the answer lacked that key.
        return securityCodeResponseData;
    }

    public void setSecurityCodeResponseData(ResponseData<DeliverySecurityCode> securityCodeResponseData) {
        this.securityCodeResponseData = securityCodeResponseData;
    }
    //</editor-fold>
}
