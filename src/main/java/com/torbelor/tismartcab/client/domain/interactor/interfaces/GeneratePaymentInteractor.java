package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Pays a service that awaits payment. The method is spelled excute, as its caller calls it.
 */
public interface GeneratePaymentInteractor
{
	/**
	 * The int of onPaymentError is the id of the unpaid service, which the caller uses to retry.
	 */
	interface Callback
	{
		void onPaymentSuccess();

		void onPaymentError(int idService, String error);
	}

	void excute(Callback callback, int serviceId);
}
