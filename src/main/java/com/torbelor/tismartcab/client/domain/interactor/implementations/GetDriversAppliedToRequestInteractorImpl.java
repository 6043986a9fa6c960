/*
 * Fetches the list of drivers for one request id through the ServiceRepository. execute stores the
 * callback and the id, then passes this object to the interactor executor. run calls the
 * repository and posts the result through the main-thread executor, choosing between an empty
 * outcome, a success and an error.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetDriversAppliedToRequestInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

import java.util.List;

/**
 * Lists the drivers who applied to a request. No list (the server's empty answer) or an empty one
 * is reported as no drivers.
 */
public class GetDriversAppliedToRequestInteractorImpl extends AbstractInteractor implements GetDriversAppliedToRequestInteractor
{
	private ServiceRepository repository;
	private Callback          callback;

	/**
	 * Read by run and replaced by each execute call.
	 */
	private int idRequest;

	public GetDriversAppliedToRequestInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idRequest)
	{
		this.callback = callback;
		this.idRequest = idRequest;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			final List<DriverEntity> drivers = repository.getDriversAppliedToRequest(idRequest);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The null test comes first, so isEmpty is never called on null. Null or a
					// list of size 0 gives NoDriversAppliedToRequest, while a list of 3 drivers
					// goes to the success callback as the same list reference.
					if (drivers == null || drivers.isEmpty())
					{
						callback.NoDriversAppliedToRequest();
					}
					else
					{
						callback.GetDriversAppliedToRequestSuccess(drivers);
					}
				}
			});
		}
		catch (ServiceException e)
		{
			// Only ServiceException is caught. Its message, possibly null, goes to the error
			// callback after the trace is printed.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.GetDriversAppliedToRequestError(e.getMessage());
				}
			});
		}
	}
}
