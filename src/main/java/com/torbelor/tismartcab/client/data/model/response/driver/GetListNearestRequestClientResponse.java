/*
 * Gson maps the key GetListNearestRequestClientResult to one ResponseData whose data is a list of
 * nearby drivers, each a GetListNearestRequestClientResultData. The element type comes from the
 * field's generic signature, so changing the list type changes how each entry is parsed.
 */
package com.torbelor.tismartcab.client.data.model.response.driver;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.driver.data.GetListNearestRequestClientResultData;

import java.util.List;

/**
 * Answer of DriverService.svc/GetListNearestRequestClient: the free drivers near a point.
 */
public class GetListNearestRequestClientResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetListNearestRequestClientResult")
    private ResponseData<List<GetListNearestRequestClientResultData>> getListNearestRequestClientResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<List<GetListNearestRequestClientResultData>> getGetListNearestRequestClientResult() {
        // Null when the key is missing from the answer; an empty JSON array yields an empty list.
        return getListNearestRequestClientResult;
    }

    public void setGetListNearestRequestClientResult(ResponseData<List<GetListNearestRequestClientResultData>> getListNearestRequestClientResult) {
        this.getListNearestRequestClientResult = getListNearestRequestClientResult;
    }
    //</editor-fold>
}
