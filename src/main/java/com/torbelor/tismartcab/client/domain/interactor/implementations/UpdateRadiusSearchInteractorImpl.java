/*
 * execute copies the callback and both ids into fields and passes this object to the interactor
 * executor. run reads those fields, calls updateRadio, and reports back through the main-thread
 * executor. A later execute call overwrites the values that run reads.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.RadiusException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.UpdateRadiusSearchInteractor;
import com.torbelor.tismartcab.client.domain.repositories.RadiusRepository;

/**
 * Saves the client's chosen search radius off the main thread.
 */
public class UpdateRadiusSearchInteractorImpl extends AbstractInteractor implements UpdateRadiusSearchInteractor
{
	/**
	 * Replaced on every execute call. Results reach it only from Runnables posted to the
	 * main-thread executor.
	 */
	private RadiusRepository repository;
	private Callback         callback;

	private int idClient;
	private int idRadius;

	public UpdateRadiusSearchInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, RadiusRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idClient, int idRadius)
	{
		this.callback = callback;
		this.idClient = idClient;
		this.idRadius = idRadius;
		// execute does not call run itself. It gives this object to the interactor executor and
		// returns.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// The returned String is ignored. Success means only that no RadiusException was
			// thrown.
			repository.updateRadio(idClient, idRadius);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onUpdateRadiusSearch();
				}
			});
		}
		catch (RadiusException e)
		{
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The catch parameter is never reassigned, so it is effectively final and the
					// anonymous Runnable can read its message.
					callback.onError(e.getMessage());
				}
			});
		}
	}
}
