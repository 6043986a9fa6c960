package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Raises a panic alert for a service at the device's current location.
 */
public interface GeneratePanicInteractor
{
	interface Callback
	{
		void generatePanicSuccess();

		void generatePaniceError(String error);
	}

	void execute(Callback callback, int idService);
}
