package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Deletes the card with this token; success hands the token back.
 */
public interface DeleteCardInteractor
{
	interface Callback
	{
		void onDeleteCardSuccess(String token);

		void onDeleteCardError(String error);
	}

	void execute(Callback callback, String token);
}
