package com.torbelor.tismartcab.client.data.model.response.register;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of MainService.svc/getTerms: the terms as HTML. The key keeps the operation's lower case
 * initial.
 */
public class GetTermsAndConditionsResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("getTermsResult")
    private ResponseData<String> result;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<String> getResult() {
        return result;
    }

    public void setResult(ResponseData<String> result) {
        this.result = result;
    }
    //</editor-fold>
}
