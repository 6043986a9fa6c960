package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Registers a client, then logs in with the same credentials.
 */
public interface RegisterInteractor
{
	interface Callback
	{
		void onRegisterSuccess();

		void onRegisterError(String error);
	}

	void execute(Callback callback,
				 String firstName,
				 String lastName,
				 String password,
				 String phone,
				 String email,
				 String socialNetworkCode,
				 String notificationCode,
				 String myNetworkCode,
				 int docType,
				 String documentNumber);
}
