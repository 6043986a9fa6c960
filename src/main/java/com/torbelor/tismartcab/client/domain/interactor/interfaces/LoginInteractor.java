package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Logs in with email and password, or with a social network code (userAuthentication 2).
 */
public interface LoginInteractor
{
	interface Callback
	{
		void onLoginSuccessful();

		void onError(String error);

		void onUserFacebookNoExist();
	}

	void execute(Callback callback, String email, String password, int userAuthentication, String socialNetworkCode, String notificationCode);
}
