package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.PromoEntity;

/**
 * Checks a promotion code for the client and loads the promotion it names.
 */
public interface ValidatePromoInteractor
{
	interface Callback
	{
		void onValidatePromoSuccess(PromoEntity promo);

		void onPromoCodeNotValid();

		void onError(String error);
	}

	void execute(Callback callback, String promoCode);
}
