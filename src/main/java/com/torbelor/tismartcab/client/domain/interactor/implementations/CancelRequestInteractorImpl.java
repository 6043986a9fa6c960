/*
 * Cancels a request by id through the service repository and reports success or failure to the
 * callback. execute stores the callback and id in fields and passes this object to the interactor
 * executor, whose call to run reads them. Both outcomes are posted through the main-thread
 * executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.CancelRequestInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

/**
 * Cancels a request off the main thread. The error callback gets no message; the stack trace is
 * logged.
 */
public class CancelRequestInteractorImpl extends AbstractInteractor implements CancelRequestInteractor
{
	private ServiceRepository repository;
	private Callback          callback;

	private int idRequest;

	public CancelRequestInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idRequest)
	{
		this.callback = callback;
		this.idRequest = idRequest;
		// run reads the fields set above, so calling execute again before run has read them
		// replaces this id and callback.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// Success is posted only when this call returns without throwing; a ServiceException
			// goes to the catch below instead.
			repository.cancelRequest(idRequest);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onCancelRequestSuccess();
				}
			});
		}
		catch (ServiceException e)
		{
			// The trace is the only record of the failure, since the callback below takes no
			// arguments.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onCancelRequestError();
				}
			});
		}
	}
}
