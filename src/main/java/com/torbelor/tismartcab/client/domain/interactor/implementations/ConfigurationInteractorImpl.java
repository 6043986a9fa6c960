/*
 * Loads the app configuration for each execute call and reports the outcome through the
 * main-thread executor. execute stores the callback and hands this object to the interactor
 * executor. run then asks the repository for the configuration, writes it to the static
 * ClientApplication.configuration, and posts either a no-argument success or an error carrying the
 * exception message. Because success carries no data, listeners must read the static field.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.datasource.factory.ConfigurationDataStoreFactory;
import com.torbelor.tismartcab.client.data.exception.ConfigurationException;
import com.torbelor.tismartcab.client.data.mapper.ConfigurationDataMapper;
import com.torbelor.tismartcab.client.data.repositories.ConfigurationDataRepository;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ConfigurationInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ConfigurationRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

public class ConfigurationInteractorImpl extends AbstractInteractor implements ConfigurationInteractor
{
	private ConfigurationRepository configurationRepository;
	private Callback                callback;

	public ConfigurationInteractorImpl(InteractorExecutor InteractorExecutor, MainThreadExecutor mainThreadExecutor)
	{
		super(InteractorExecutor, mainThreadExecutor);
		// Unlike the interactors that take a repository as a constructor argument, this one builds
		// its own data repository from a new store factory and mapper.
		configurationRepository = new ConfigurationDataRepository(new ConfigurationDataStoreFactory(),
																  new ConfigurationDataMapper());
	}

	@Override
	public void execute(Callback callback)
	{
		this.callback = callback;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// Assigned before the success post so the callback sees the new value; if
			// getConfiguration throws, the field keeps its previous value.
			ClientApplication.configuration = configurationRepository.getConfiguration();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onGetConfiguartionSuccess();
				}
			});

		}
		catch (ConfigurationException e)
		{
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onGetConfigurationError(e.getMessage());
				}
			});
		}
	}
}
