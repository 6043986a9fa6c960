/*
 * Promotion calls: validating a code, reading a promotion by id, and charging it to the client.
 * All can throw PromoException.
 */
package com.torbelor.tismartcab.client.data.datasource.factory.interfaces;

import com.torbelor.tismartcab.client.data.exception.PromoException;
import com.torbelor.tismartcab.client.data.model.response.promo.data.GetPromotionResultData;

public interface PromoDataStore {

    int getValidatePromotion(String promoCode) throws PromoException;

    GetPromotionResultData getPromotion(int idPromotion) throws PromoException;

    int chargePromotionClient(int idPromotion) throws PromoException;
}
