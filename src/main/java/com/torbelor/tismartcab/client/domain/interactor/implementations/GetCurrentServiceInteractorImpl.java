/*
 * Fetches the current service for a given email from the ServiceRepository and reports it through
 * one of three callbacks. execute stores the callback and the email, then passes this object to
 * the interactor executor. run reads both fields, calls the repository and posts the outcome
 * through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetCurrentServiceInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

/**
 * Loads the account's current service off the main thread. No service (the server's empty answer)
 * is reported as onNoCurrentService.
 */
public class GetCurrentServiceInteractorImpl extends AbstractInteractor implements GetCurrentServiceInteractor
{
	private ServiceRepository repository;
	private Callback          callback;

	/**
	 * Passed unchanged to the repository; a later execute overwrites it along with the callback.
	 */
	private String email;

	public GetCurrentServiceInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, String email)
	{
		this.callback = callback;
		// Both fields must be set before the hand-off below, because run reads them.
		this.email = email;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			final ServiceEntity service = repository.getCurrentServiceInformation(email);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// Null maps to onNoCurrentService; any other entity is passed on unchanged.
					if (service == null)
					{
						callback.onNoCurrentService();
					}
					else
					{
						callback.onGetCurrentServiceSuccess(service);
					}
				}
			});
		}
		catch (ServiceException e)
		{
			// Only ServiceException reaches here. The error callback gets its message, which can
			// be null.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onGetCurrentServiceError(e.getMessage());
				}
			});
		}
	}
}
