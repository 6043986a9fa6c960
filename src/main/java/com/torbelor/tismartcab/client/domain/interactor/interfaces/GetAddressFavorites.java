/*
 * Contract whose execute takes only the callback. Success delivers the favourite places as a list
 * of PlaceFavoriteEntity, and failure delivers a message string.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;

import java.util.List;

/**
 * Lists the client's favourite places.
 */
public interface GetAddressFavorites
{
	interface Callback
	{
		void onGetAddressFavoritesSuccess(List<PlaceFavoriteEntity> addressFavorites);

		void onGetAddressFavoritesError(String error);
	}

	void execute(Callback callback);
}
