/*
 * Contract for cancelling a reserve by its id. The callback gets either a bare success signal or
 * an error message string.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Cancels the client's reserve.
 */
public interface CancelReserveInteractor
{
	interface Callback
	{
		void onCancelReserveSuccess();

		void onCancelReserveError(String error);
	}

	void execute(Callback callback, int idReserve);
}
