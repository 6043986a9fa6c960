/*
 * Fetches the search-radius options for a client id through the RadiusRepository. execute stores
 * the callback and the id, then passes this object to the interactor executor. run calls
 * getListRadioKm and posts either the list or the error message through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.RadiusException;
import com.torbelor.tismartcab.client.domain.entities.RadiusEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RadiusInteractor;
import com.torbelor.tismartcab.client.domain.repositories.RadiusRepository;

import java.util.List;

/**
 * Loads the client's search-radius options off the main thread.
 */
public class RadiusInteractorImpl extends AbstractInteractor implements RadiusInteractor
{
	private RadiusRepository repository;
	private Callback         callback;

	/**
	 * Read by run; each execute call replaces it.
	 */
	private int idClient;

	public RadiusInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, RadiusRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idClient)
	{
		this.callback = callback;
		this.idClient = idClient;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			final List<RadiusEntity> radius = repository.getListRadioKm(idClient);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The list is passed unchecked, so a null or empty list still reaches
					// onRadiusSearchSuccess.
					callback.onRadiusSearchSuccess(radius);
				}
			});
		}
		catch (RadiusException e)
		{
			// Only RadiusException is caught; its message goes to onError after the trace is
			// printed.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onError(e.getMessage());
				}
			});
		}
	}
}
