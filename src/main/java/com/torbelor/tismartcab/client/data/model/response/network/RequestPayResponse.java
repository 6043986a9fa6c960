/*
 * Wraps the reply under "RequestPayResult"; the payload type is Object, so Gson fills it with
 * generic forms such as a map for a JSON object, a list for an array, or a Double for a number.
 */
package com.torbelor.tismartcab.client.data.model.response.network;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

public class RequestPayResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("RequestPayResult")
    private ResponseData<Object> result;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getResult() {
        return result;
    }

    public void setResult(ResponseData<Object> result) {
        this.result = result;
    }
    //</editor-fold>
}
