/*
 * Copies the id, type id and value of one server promotion into a new PromoEntity. Other promotion
 * fields are not read.
 */
package com.torbelor.tismartcab.client.data.mapper;

import com.torbelor.tismartcab.client.data.model.response.promo.data.GetPromotionResultData;
import com.torbelor.tismartcab.client.domain.entities.PromoEntity;

/**
 * Converts a promotion of the server into a promo entity.
 */
public class PromoDataMapper {

    /**
     * Null input gives null.
     */
    public PromoEntity transformGetPromotionResultDataToPromoEntity(GetPromotionResultData getPromotionResultData) {
        if (getPromotionResultData == null) return null;
        PromoEntity promoEntity = new PromoEntity();
        promoEntity.setIdPromotion(getPromotionResultData.getIdPromotion());
        promoEntity.setIdPromotionType(getPromotionResultData.getIdPromotionType());
        promoEntity.setValue(getPromotionResultData.getValue());
        return promoEntity;
    }
}
