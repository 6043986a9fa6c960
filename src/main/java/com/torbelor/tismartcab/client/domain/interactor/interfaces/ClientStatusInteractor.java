package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;

/**
 * Reads the client's current service and reports its state, or a pending payment when there is no
 * service.
 */
public interface ClientStatusInteractor
{
	interface Callback
	{
		void onNotCurrentService();

		void onWaitingTaxi(ServiceEntity service);

		void onArrivedTaxi(ServiceEntity service);

		void onOnboardTaxi(ServiceEntity service);

		void onResumePayment(ServiceEntity service);

		void onWaitingResumePayment(ServiceEntity service);

		void onPendingPayment(int idService);

		void onGetStatusError(String error);
	}

	void execute(Callback callback, String email, int accountId);
}
