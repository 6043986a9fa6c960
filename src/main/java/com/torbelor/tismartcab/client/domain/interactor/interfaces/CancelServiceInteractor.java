package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Cancels a service (a ride with a driver assigned).
 */
public interface CancelServiceInteractor
{
	interface Callback
	{
		void onServiceCancelled();

		void onError(String error);
	}

	void execute(Callback callback, int idService);
}
