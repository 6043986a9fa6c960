package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Charges a validated promotion to the client.
 */
public interface ConfirmPromotionInteractor
{
	interface Callback
	{
		void onConfirmPromotionSuccess();

		void onConfirmPromotionError();

		void onError(String error);
	}

	void execute(Callback callback, int idPromotion);
}
