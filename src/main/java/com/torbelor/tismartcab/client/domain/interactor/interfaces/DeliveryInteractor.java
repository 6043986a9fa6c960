package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.DeliveryEntity;

/**
 * Registers a delivery; success returns it with its request id and security code.
 */
public interface DeliveryInteractor
{
	interface Callback
	{
		void onSuccess(DeliveryEntity delivery);

		void onError(String error);
	}

	void execute(Callback callback, DeliveryEntity delivery);
}
