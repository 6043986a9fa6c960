package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Loads the terms and conditions as HTML text.
 */
public interface GetTermsAndConditionsInteractor
{
	interface Callback
	{
		void onGetTermsAndConditionsSuccess(String terms);

		void onGetTermsAndConditionsError(String error);
	}

	void execute(Callback callback);
}
