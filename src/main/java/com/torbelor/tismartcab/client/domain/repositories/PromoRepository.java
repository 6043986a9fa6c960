package com.torbelor.tismartcab.client.domain.repositories;

import com.torbelor.tismartcab.client.data.exception.PromoException;
import com.torbelor.tismartcab.client.domain.entities.PromoEntity;

/**
 * Promotion codes: validate a code for the account, read the promotion, charge it to the account.
 */
public interface PromoRepository {

    /**
     * Id of the promotion of a valid code.
     */
    int getValidatePromotion(String promoCode) throws PromoException;

    PromoEntity getPromotion(int idPromotion) throws PromoException;

    int chargePromotionClient(int idPromotion) throws PromoException;
}
