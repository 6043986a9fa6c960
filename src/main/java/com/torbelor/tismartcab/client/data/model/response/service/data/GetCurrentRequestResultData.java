package com.torbelor.tismartcab.client.data.model.response.service.data;

import com.google.gson.annotations.SerializedName;

/**
 * The client's open request and how many seconds of its wait for drivers are left.
 */
public class GetCurrentRequestResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("IdRequest")
    private int idRequest;
    @SerializedName("SecondsMissing")
    private int secondsMissing;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdRequest() {
        return idRequest;
    }

    public void setIdRequest(int idRequest) {
        this.idRequest = idRequest;
    }

    public int getSecondsMissing() {
        return secondsMissing;
    }

    public void setSecondsMissing(int secondsMissing) {
        this.secondsMissing = secondsMissing;
    }
    //</editor-fold>
}
