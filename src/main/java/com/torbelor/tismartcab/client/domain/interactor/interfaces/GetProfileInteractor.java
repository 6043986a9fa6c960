package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.ProfileEntity;

/**
 * Reads the signed-in user's profile from the server.
 */
public interface GetProfileInteractor
{
	interface Callback
	{
		void onGetProfileSuccess(ProfileEntity profile);

		void onGetProfileError(String error);
	}

	void execute(Callback callback);
}
