/*
 * Holds the two values of a network-code lookup, with each JSON key fixed by its @SerializedName,
 * so renaming a Java field leaves the wire format unchanged.
 */
package com.torbelor.tismartcab.client.data.model.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * Whole body of MyNetTaxiService.svc/FindCode.
 */
public class FindNetworkCodeRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("userType")
    private int userType;
    /**
     * userType is a primitive int, so it is written even when unset, as 0. A null networkCode is
     * dropped under Gson's default settings.
     */
    @SerializedName("networkCode")
    private String networkCode;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getNetworkCode() {
        return networkCode;
    }

    public void setNetworkCode(String networkCode) {
        this.networkCode = networkCode;
    }
    //</editor-fold>
}
