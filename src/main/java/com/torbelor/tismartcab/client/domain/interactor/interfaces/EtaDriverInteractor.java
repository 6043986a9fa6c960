package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Travel time of a driver to the client. A null client coordinate means the device's location.
 */
public interface EtaDriverInteractor
{
	interface Callback
	{
		void onEtaDriverSuccess(int idDriver, String time);

		void onEtaDriverError(String error);
	}

	void execute(Callback callback, int idDriver, double latitudeOrigin, double longitudeOrigin, Double latitudeClient, Double longitudeClient);
}
