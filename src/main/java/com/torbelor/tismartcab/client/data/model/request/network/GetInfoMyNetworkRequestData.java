/*
 * Holds the three filters of one network-info query, each written by Gson under its
 * @SerializedName key. The two primitives are always present in the JSON, netTypeUser as 0 and
 * withChildren as false when unset.
 */
package com.torbelor.tismartcab.client.data.model.request.network;

import com.google.gson.annotations.SerializedName;

/**
 * Whole body of MyNetTaxiService.svc/GetInfoMyRedTaxi.
 */
public class GetInfoMyNetworkRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("codeNetTaxi")
    private String codeNetTaxi;
    @SerializedName("netTypeUser")
    private int netTypeUser;
    /**
     * withChildren is a primitive boolean, so a caller cannot leave it out of the request. Not
     * setting it sends false.
     */
    @SerializedName("withChildren")
    private boolean withChildren;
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

    public boolean isWithChildren() {
        return withChildren;
    }

    public void setWithChildren(boolean withChildren) {
        this.withChildren = withChildren;
    }
    //</editor-fold>
}
