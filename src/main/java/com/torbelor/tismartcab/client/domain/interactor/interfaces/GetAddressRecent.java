/*
 * Recent addresses arrive as PlaceFavoriteEntity, the same type used for favourites. execute takes
 * only the callback, and failure arrives as a message string.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;

import java.util.List;

/**
 * Lists the addresses of the client's last services.
 */
public interface GetAddressRecent
{
	interface Callback
	{
		void onGetAddressRecentSuccess(List<PlaceFavoriteEntity> addressRecent);

		void onGetAddressRecentError(String error);
	}

	void execute(Callback callback);
}
