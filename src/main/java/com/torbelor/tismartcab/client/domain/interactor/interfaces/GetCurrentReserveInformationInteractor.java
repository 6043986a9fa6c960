/*
 * execute takes only the callback, which receives one of three outcomes: the reserve as a
 * ServiceEntity, a no-reserve signal, or an error message.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;

/**
 * Reads the client's current reserve, if any.
 */
public interface GetCurrentReserveInformationInteractor
{
	interface Callback
	{
		void onHaveReserve(ServiceEntity reserve);

		void onNotHaveReserve();

		void onReserveError(String error);
	}

	void execute(Callback callback);
}
