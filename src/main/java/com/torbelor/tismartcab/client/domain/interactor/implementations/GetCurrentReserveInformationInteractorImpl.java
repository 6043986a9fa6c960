/*
 * Fetches the current reserve from the ReserveRepository and reports it through one of three
 * callbacks. execute records the callback and passes this object to the interactor executor. run
 * makes the repository call and posts the result through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.ReserveException;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetCurrentReserveInformationInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ReserveRepository;

/**
 * Reads the client's current reserve off the main thread. No reserve (the server's empty answer)
 * is reported as onNotHaveReserve.
 */
public class GetCurrentReserveInformationInteractorImpl extends AbstractInteractor implements GetCurrentReserveInformationInteractor
{
	private ReserveRepository repository;
	/**
	 * Assigned in execute before the executor gets this object, because run and its Runnables read
	 * it.
	 */
	private Callback          callback;

	public GetCurrentReserveInformationInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ReserveRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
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
			// Only ReserveException is caught; other exceptions are not handled in run.
			final ServiceEntity reserve = repository.getCurrentReserveInformation();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// A null entity goes to onNotHaveReserve. Any non-null entity is handed over
					// as it is, without its fields being checked.
					if (reserve == null)
					{
						callback.onNotHaveReserve();
					}
					else
					{
						callback.onHaveReserve(reserve);
					}
				}
			});
		}
		catch (ReserveException e)
		{
			// The stack trace goes to standard error before the message, possibly null, is posted.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onReserveError(e.getMessage());
				}
			});
		}
	}
}
