/*
 * execute takes a latitude and longitude. The callback receives the resulting PlaceEntity or an
 * error message string.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;

/**
 * Reverse-geocodes one coordinate into a PlaceEntity.
 */
public interface ReferenceAddressInteractor
{
	interface Callback
	{
		void onReferenceSuccess(PlaceEntity place);

		void onReferenceError(String error);
	}

	void execute(Callback callback, double latitude, double longitude);
}
