package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Sends the client's rating and comment of a service's driver.
 */
public interface RateRideInteractor
{
	interface Callback
	{
		void onRateRideSuccess();

		void onRateRideError(String error);
	}

	void execute(Callback callback, int idService, String description, int calification, int idDriver);
}
