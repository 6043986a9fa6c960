/*
 * Fetches the current request through the ServiceRepository and turns it into one of three
 * outcomes or an error. execute stores the callback and passes this object to the interactor
 * executor. run then calls the repository and posts the outcome as a Runnable through the
 * main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.entities.RequestEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetCurrentRequestInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

/**
 * Reads the client's current request. Request id 0 means none; a request with no seconds left has
 * finished its search.
 */
public class GetCurrentRequestInteractorImpl extends AbstractInteractor implements GetCurrentRequestInteractor
{
	private ServiceRepository repository;
	/**
	 * Set by execute and read by both posted Runnables; a later execute call replaces it.
	 */
	private Callback          callback;

	public GetCurrentRequestInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository)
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
			// Only ServiceException is caught below, so any other exception thrown here or by the
			// getters is not handled in run.
			final RequestEntity request = repository.getCurrentRequest();
			// Both values are read before posting, so the Runnable captures plain ints instead of
			// the entity.
			final int requestId = request.getRequestId();
			final int secondsMissing = request.getSecondsMissing();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The id is checked first. Id 0 with 30 seconds left still gives
					// onNoCurrentRequest. Id 12 with 30 seconds gives success, and id 12 with 0 or
					// -5 gives onCurrentRequestFinished.
					if (requestId == 0)
					{
						callback.onNoCurrentRequest();
					}
					else if (secondsMissing > 0)
					{
						callback.onGetCurrentRequestSuccess(requestId, secondsMissing);
					}
					else
					{
						callback.onCurrentRequestFinished(requestId);
					}
				}
			});
		}
		catch (ServiceException e)
		{
			// The trace is printed to standard error, then only the message goes to the callback,
			// and that message can be null.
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
