/*
 * Cancels a reserve by id through the service repository and reports the result to the callback.
 * execute keeps the callback and id in fields and gives this object to the interactor executor;
 * run then calls the repository and posts the outcome through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.CancelReserveInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

/**
 * Cancels a reserve off the main thread and reports the outcome on the main thread.
 */
public class CancelReserveInteractorImpl extends AbstractInteractor implements CancelReserveInteractor
{
	private ServiceRepository repository;
	private Callback          callback;

	private int idReserve;

	public CancelReserveInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idReserve)
	{
		this.callback = callback;
		this.idReserve = idReserve;
		// The id and callback live in fields until run reads them, so a later execute overwrites
		// an earlier one that has not run yet.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// If this throws a ServiceException, onCancelReserveSuccess is never posted.
			repository.cancelReserve(idReserve);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onCancelReserveSuccess();
				}
			});
		}
		catch (ServiceException e)
		{
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The exception's message is passed on as it stands, so the text the user sees
					// comes from the data layer.
					callback.onCancelReserveError(e.getMessage());
				}
			});
		}
	}
}
