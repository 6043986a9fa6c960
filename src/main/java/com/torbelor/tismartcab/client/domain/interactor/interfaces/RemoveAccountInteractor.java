package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Removes the stored account (log out); the callback is the only input.
 */
public interface RemoveAccountInteractor
{
	interface Callback
	{
		void onRemoveAccountSuccess();

		void onRemoveAccountError(String error);
	}

	void execute(Callback callback);
}
