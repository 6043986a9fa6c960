package com.torbelor.tismartcab.client.data.model.response.radius;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.radius.data.RadioSearchClientResultData;

import java.util.List;

/**
 * Answer of ClientService.svc/GetRadioSearchClient: the radius options of the client.
 */
public class RadioSearchClientResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetRadioSearchClientResult")
    private ResponseData<List<RadioSearchClientResultData>> getRadioSearchClientList;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<List<RadioSearchClientResultData>> getGetRadioSearchClientList() {
        return getRadioSearchClientList;
    }

    public void setGetRadioSearchClientList(ResponseData<List<RadioSearchClientResultData>> getRadioSearchClientList) {
        this.getRadioSearchClientList = getRadioSearchClientList;
    }
    //</editor-fold>
}
