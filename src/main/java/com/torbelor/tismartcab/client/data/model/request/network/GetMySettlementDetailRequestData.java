/*
 * Names one settlement and a user type for the detail query. Both are primitive ints, so Gson
 * writes both keys every time, and an unset field goes out as 0 rather than being left out.
 */
package com.torbelor.tismartcab.client.data.model.request.network;

import com.google.gson.annotations.SerializedName;

/**
 * Whole body of MyNetTaxiService.svc/GetInfoSettlementDetail.
 */
public class GetMySettlementDetailRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("idSettlement")
    private int idSettlement;
    @SerializedName("netTypeUser")
    private int netTypeUser;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdSettlement() {
        return idSettlement;
    }

    public void setIdSettlement(int idSettlement) {
        this.idSettlement = idSettlement;
    }

    public int getNetTypeUser() {
        return netTypeUser;
    }

    public void setNetTypeUser(int netTypeUser) {
        this.netTypeUser = netTypeUser;
    }
    //</editor-fold>
}
