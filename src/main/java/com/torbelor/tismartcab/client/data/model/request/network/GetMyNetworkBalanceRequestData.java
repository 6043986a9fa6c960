package com.torbelor.tismartcab.client.data.model.request.network;

import com.google.gson.annotations.SerializedName;

/**
 * Whole body of MyNetTaxiService.svc/GetNetBalance.
 */
public class GetMyNetworkBalanceRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("codeNetTaxi")
    private String codeNetTaxi;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getCodeNetTaxi() {
        return codeNetTaxi;
    }

    public void setCodeNetTaxi(String codeNetTaxi) {
        this.codeNetTaxi = codeNetTaxi;
    }
    //</editor-fold>
}
