package com.torbelor.tismartcab.client.data.model.response.card;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of MainService.svc/DeleteCard. Only the error code is read.
 */
public class DeleteCardResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("DeleteCardResult")
    private ResponseData<Object> deleteCardResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getDeleteCardResult() {
        return deleteCardResult;
    }

    public void setDeleteCardResult(ResponseData<Object> deleteCardResult) {
        this.deleteCardResult = deleteCardResult;
    }
    //</editor-fold>
}
