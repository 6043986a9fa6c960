package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Loads the configuration and tells a stored account apart from a new user.
 */
public interface ValidateAccountInteractor
{
	interface Callback
	{
		void onAccountValidated();

		void onNewUser();

		void onAccountValidateError(String error);

		void onServiceUrlNotValid();
	}

	void execute(Callback callback);
}
