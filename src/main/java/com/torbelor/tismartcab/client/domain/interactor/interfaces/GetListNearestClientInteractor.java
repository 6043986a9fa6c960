package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.DriverEntity;

import java.util.List;

/**
 * Lists the drivers near a point for a service type.
 */
public interface GetListNearestClientInteractor
{
	interface Callback
	{
		void onGetNearestSuccess(List<DriverEntity> drivers);

		void onNotNearestEmpty();

		void onGetNearestError(String error);
	}

	void execute(Callback callback, double latitude, double longitude, int serviceType);
}
