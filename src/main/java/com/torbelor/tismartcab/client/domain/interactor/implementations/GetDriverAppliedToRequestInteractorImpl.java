/*
 * Fetches one driver for a request id and a driver id through the ServiceRepository. execute
 * stores the callback and both ids, then passes this object to the interactor executor. run calls
 * the repository and posts one of three outcomes through the main-thread executor. The callback
 * method names start with a capital letter and must be matched exactly as written when
 * implementing Callback.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetDriverAppliedToRequestInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

/**
 * Loads one driver who applied to a request. No driver (the server's empty answer) is reported
 * apart from an error.
 */
public class GetDriverAppliedToRequestInteractorImpl extends AbstractInteractor implements GetDriverAppliedToRequestInteractor
{
	private ServiceRepository repository;
	private Callback          callback;

	private int idRequest;
	private int idDriver;

	public GetDriverAppliedToRequestInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idRequest, int idDriver)
	{
		this.callback = callback;
		this.idRequest = idRequest;
		this.idDriver = idDriver;
		// Both ids are set before this hand-off because run reads them; a later execute overwrites
		// them.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// The repository takes the request id first, then the driver id.
			final DriverEntity driver = repository.getDriverAppliedToRequest(idRequest, idDriver);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// A null driver goes to NoDriverAppliedToRequest; any non-null entity goes to
					// the success callback as it is.
					if (driver == null)
					{
						callback.NoDriverAppliedToRequest();
					}
					else
					{
						callback.GetDriverAppliedToRequestSuccess(driver);
					}
				}
			});
		}
		catch (ServiceException e)
		{
			// Only ServiceException is caught. The trace goes to standard error and the message,
			// possibly null, goes to GetDriverAppliedToRequestError.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.GetDriverAppliedToRequestError(e.getMessage());
				}
			});
		}
	}
}
