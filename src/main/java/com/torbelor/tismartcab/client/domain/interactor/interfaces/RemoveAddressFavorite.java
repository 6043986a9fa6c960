package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Removes a favourite place by its id.
 */
public interface RemoveAddressFavorite
{
	interface Callback
	{
		void onRemoveAddressFavoriteSuccess();

		void onRemoveAddressFavoriteError(String error);
	}

	void execute(Callback callback, int idFavoriteAddress);
}
