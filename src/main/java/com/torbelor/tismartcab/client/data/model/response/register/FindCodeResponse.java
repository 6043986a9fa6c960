/*
 * Gson response wrapper whose single field holds the "FindCodeResult" JSON object as a
 * ResponseData carrying a String payload, exposed through a plain getter and setter.
 */
package com.torbelor.tismartcab.client.data.model.response.register;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

public class FindCodeResponse {
    @SerializedName("FindCodeResult")
    private ResponseData<String> findCodeResult;

    public ResponseData<String> getFindCodeResult() {
        return findCodeResult;
    }

    public void setFindCodeResult(ResponseData<String> findCodeResult) {
        this.findCodeResult = findCodeResult;
    }
}
