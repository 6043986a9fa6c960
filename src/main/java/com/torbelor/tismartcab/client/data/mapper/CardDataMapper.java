package com.torbelor.tismartcab.client.data.mapper;

import com.torbelor.tismartcab.client.data.model.response.card.data.GetCardListResultData;
import com.torbelor.tismartcab.client.domain.entities.CardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the card list of the server into card entities.
 */
public class CardDataMapper {

    /**
     * A null list gives an empty mutable list, so callers may add to it or clear it.
     */
    public List<CardEntity> transformGetCardListDataListToCardEntityList(List<GetCardListResultData> lstGetCardListResultData) {
        List<CardEntity> lstCardEntity = new ArrayList<>();
        if (lstGetCardListResultData == null) return lstCardEntity;
        for (GetCardListResultData getCardListResultData : lstGetCardListResultData) {
            CardEntity cardEntity = new CardEntity();
            cardEntity.setTokenId(getCardListResultData.getTokenId());
            cardEntity.setCardNumber(getCardListResultData.getCardNumber());
            cardEntity.setPaymentMethod(getCardListResultData.getPaymentMethod());
            cardEntity.setDefault(getCardListResultData.isDefault());
            lstCardEntity.add(cardEntity);
        }
        return lstCardEntity;
    }
}
