package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Changes the type and description of a favourite place.
 */
public interface UpdateAddressFavorite
{
	interface Callback
	{
		void onUpdateAddressFavoriteSuccess();

		void onUpdateAddressFavoriteError(String error);
	}

	void execute(Callback callback, int idFavoriteAddress, int type, String description);
}
