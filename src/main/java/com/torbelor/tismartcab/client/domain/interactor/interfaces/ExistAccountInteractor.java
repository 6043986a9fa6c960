package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Tells whether an account is stored on the device.
 */
public interface ExistAccountInteractor
{
	interface Callback
	{
		void onNotExistAccount();

		void onExistAccount();
	}

	void execute(Callback callback);
}
