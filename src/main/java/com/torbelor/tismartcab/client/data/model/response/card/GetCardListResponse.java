/*
 * Gson reads the CardListResult key into a wrapper whose result is a list of cards, with the
 * element type taken from the field's generic declaration. An empty array yields an empty list,
 * while an absent or null result leaves the list null, so callers must tell the two apart.
 */
package com.torbelor.tismartcab.client.data.model.response.card;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.card.data.GetCardListResultData;

import java.util.List;

/**
 * Answer of MainService.svc/CardList.
 */
public class GetCardListResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("CardListResult")
    private ResponseData<List<GetCardListResultData>> cardListResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<List<GetCardListResultData>> getCardListResult() {
        return cardListResult;
    }

    public void setCardListResult(ResponseData<List<GetCardListResultData>> cardListResult) {
        this.cardListResult = cardListResult;
    }
    //</editor-fold>
}
