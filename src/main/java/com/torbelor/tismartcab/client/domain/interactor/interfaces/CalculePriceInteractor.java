package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.google.android.gms.maps.model.LatLng;
import com.torbelor.tismartcab.client.domain.entities.CostEntity;

/**
 * Reference cost of a trip between two points. onVisibleCarDrawable means no cost came back.
 */
public interface CalculePriceInteractor
{
	interface Callback
	{
		void onCalculePriceSuccess(CostEntity cost);

		void onCalculePriceError(String error);

		void onVisibleCarDrawable();
	}

	void execute(Callback callback, LatLng origin, LatLng destination, int serviceTypeId, int vehicleTypeId, int paymentTypeId);
}
