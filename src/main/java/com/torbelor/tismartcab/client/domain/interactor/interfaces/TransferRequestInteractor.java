package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Hands a request over to an operator, or cancels it when cancel is true.
 */
public interface TransferRequestInteractor
{
	interface Callback
	{
		void onTransferRequestSuccess();

		void onTransferRequestError(String error);

		void onTransferRequestCancelled();
	}

	void execute(Callback callback, int idRequest, boolean cancel);
}
