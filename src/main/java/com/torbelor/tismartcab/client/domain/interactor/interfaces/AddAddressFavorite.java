package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Adds a favourite place. The error method keeps the name its caller implements,
 * onGetAddressFavoritesError.
 */
public interface AddAddressFavorite
{
	interface Callback
	{
		void onAddAddressFavoriteSuccess();

		void onGetAddressFavoritesError(String error);
	}

	void execute(Callback callback, int type, String address, String description, double latitude, double longitude);
}
