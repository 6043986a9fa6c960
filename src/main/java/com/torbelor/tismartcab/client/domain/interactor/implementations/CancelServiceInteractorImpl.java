/*
 * Cancels a ride by service id through the service repository and tells the callback whether it
 * worked. execute saves the callback and id in fields and passes this object to the interactor
 * executor; run calls the repository and posts the outcome through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.CancelServiceInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

/**
 * Cancels a ride off the main thread and reports the outcome on the main thread.
 */
public class CancelServiceInteractorImpl extends AbstractInteractor implements CancelServiceInteractor
{
	private ServiceRepository repository;
	private Callback          callback;

	private int idService;

	public CancelServiceInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idService)
	{
		this.callback = callback;
		this.idService = idService;
		// The fields are read later in run, so the values from the most recent execute are the
		// ones used.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// A ServiceException from the ride cancel skips onServiceCancelled and ends in
			// onError.
			repository.cancelRide(idService);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onServiceCancelled();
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
					// The message comes from the caught ServiceException unchanged, and it may be
					// null if the exception carries none.
					callback.onError(e.getMessage());
				}
			});
		}
	}
}
