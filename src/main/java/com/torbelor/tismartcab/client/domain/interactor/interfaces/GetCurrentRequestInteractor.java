package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Reads the client's current request: still searching (with the seconds left), finished, or none.
 */
public interface GetCurrentRequestInteractor
{
	interface Callback
	{
		void onGetCurrentRequestSuccess(int requestId, int seconds);

		void onNoCurrentRequest();

		void onCurrentRequestFinished(int requestId);

		void onError(String error);
	}

	void execute(Callback callback);
}
