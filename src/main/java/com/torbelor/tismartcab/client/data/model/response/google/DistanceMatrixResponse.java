/*
 * Maps a distance-matrix reply: Gson fills elementsMatrixList from the JSON "rows" array and
 * status from "status". Only the rows list has accessors, and its getter returns null when "rows"
 * is missing.
 */
package com.torbelor.tismartcab.client.data.model.response.google;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.google.data.ElementsMatrix;

import java.util.List;

public class DistanceMatrixResponse {
    //<editor-fold description="Atributos de clase">
    @SerializedName("rows")
    private List<ElementsMatrix> elementsMatrixList;
    @SerializedName("status")
    private String status;
    //</editor-fold>

    //<editor-fold description="Getters y setters">
    public List<ElementsMatrix> getElementsMatrixList() {
        return elementsMatrixList;
    }

    public void setElementsMatrixList(List<ElementsMatrix> elementsMatrixList) {
        this.elementsMatrixList = elementsMatrixList;
    }
    //</editor-fold>
}
