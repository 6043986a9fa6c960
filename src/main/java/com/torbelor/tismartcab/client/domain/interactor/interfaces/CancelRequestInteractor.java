package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Cancels a request that has no driver yet. The error carries no message.
 */
public interface CancelRequestInteractor
{
	interface Callback
	{
		void onCancelRequestSuccess();

		void onCancelRequestError();
	}

	void execute(Callback callback, int idRequest);
}
