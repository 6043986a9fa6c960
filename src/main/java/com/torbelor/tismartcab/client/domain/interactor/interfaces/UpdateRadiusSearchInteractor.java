package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Saves the client's chosen search radius.
 */
public interface UpdateRadiusSearchInteractor
{
	interface Callback
	{
		void onUpdateRadiusSearch();

		void onError(String error);
	}

	void execute(Callback callback, int idClient, int idRadius);
}
