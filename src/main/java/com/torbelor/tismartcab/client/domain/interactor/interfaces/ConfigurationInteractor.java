package com.torbelor.tismartcab.client.domain.interactor.interfaces;

/**
 * Loads the app configuration into ClientApplication.configuration; success carries no data.
 */
public interface ConfigurationInteractor
{
	interface Callback
	{
		void onGetConfiguartionSuccess();

		void onGetConfigurationError(String error);
	}

	void execute(Callback callback);
}
