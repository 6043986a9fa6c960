package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;

/**
 * Loads the current service of the account with this email, whatever its state.
 */
public interface GetCurrentServiceInteractor
{
	interface Callback
	{
		void onGetCurrentServiceSuccess(ServiceEntity service);

		void onNoCurrentService();

		void onGetCurrentServiceError(String error);
	}

	void execute(Callback callback, String email);
}
