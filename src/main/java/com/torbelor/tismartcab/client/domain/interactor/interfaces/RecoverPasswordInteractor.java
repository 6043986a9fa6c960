package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Asks the server to send a new password to this email.
 */
public interface RecoverPasswordInteractor
{
	interface Callback
	{
		void onRecoverPasswordSuccess();

		void onRecoverPasswordError(String error);
	}

	void execute(Callback callback, String email);
}
