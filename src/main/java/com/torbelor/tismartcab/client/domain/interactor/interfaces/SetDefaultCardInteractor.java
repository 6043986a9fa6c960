package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Makes the card with this token the default one; success hands the token back.
 */
public interface SetDefaultCardInteractor
{
	interface Callback
	{
		void onSetDefaultCardSuccess(String token);

		void onSetDefaultCardError(String error);
	}

	void execute(Callback callback, String token);
}
