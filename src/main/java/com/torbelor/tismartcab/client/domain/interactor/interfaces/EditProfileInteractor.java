package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Saves the signed-in user's names, cellphone and PIN.
 */
public interface EditProfileInteractor
{
	interface Callback
	{
		void onEditProfileSuccess();

		void onEditProfileError(String error);
	}

	void execute(Callback callback, String firstName, String lastName, String cellPhone, String pin);
}
