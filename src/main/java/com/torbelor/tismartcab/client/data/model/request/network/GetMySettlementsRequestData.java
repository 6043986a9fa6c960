/*
 * Pairs a network code with a user type for the settlement-list query. Gson writes netTypeUser
 * even when unset, as 0. A null codeNetTaxi is dropped under its default settings.
 */
package com.torbelor.tismartcab.client.data.model.request.network;

import com.google.gson.annotations.SerializedName;

/**
 * Whole body of MyNetTaxiService.svc/GetInfoSettlement.
 */
public class GetMySettlementsRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("codeNetTaxi")
    private String codeNetTaxi;
    @SerializedName("netTypeUser")
    private int netTypeUser;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getCodeNetTaxi() {
        return codeNetTaxi;
    }

    public void setCodeNetTaxi(String codeNetTaxi) {
        this.codeNetTaxi = codeNetTaxi;
    }

    public int getNetTypeUser() {
        return netTypeUser;
    }

    public void setNetTypeUser(int netTypeUser) {
        this.netTypeUser = netTypeUser;
    }
    //</editor-fold>
}
