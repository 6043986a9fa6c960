/*
 * Fetches drivers near a latitude and longitude for a service type through the DriverRepository.
 * execute stores the callback and the three query values, then passes this object to the
 * interactor executor. run calls getListNearestRequestClient with them in the same order and posts
 * the outcome through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.DriverException;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetListNearestClientInteractor;
import com.torbelor.tismartcab.client.domain.repositories.DriverRepository;

import java.util.List;

/**
 * Lists the drivers near a point. No list (the server's empty answer) or an empty one is reported
 * as onNotNearestEmpty.
 */
public class GetListNearestClientInteractorImpl extends AbstractInteractor implements GetListNearestClientInteractor
{
	private DriverRepository repository;
	private Callback         callback;

	private double latitude;
	private double longitude;
	/**
	 * Passed through as received; no range check is made here on it or on the coordinates.
	 */
	private int    serviceType;

	public GetListNearestClientInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, DriverRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, double latitude, double longitude, int serviceType)
	{
		this.callback = callback;
		this.latitude = latitude;
		this.longitude = longitude;
		this.serviceType = serviceType;
		// The query fields are set before this hand-off because run reads them; a later call
		// overwrites them.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			final List<DriverEntity> drivers = repository.getListNearestRequestClient(latitude, longitude, serviceType);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// Null is tested before isEmpty. Null or a list of size 0 goes to
					// onNotNearestEmpty, and any list with at least one driver goes to
					// onGetNearestSuccess.
					if (drivers == null || drivers.isEmpty())
					{
						callback.onNotNearestEmpty();
					}
					else
					{
						callback.onGetNearestSuccess(drivers);
					}
				}
			});
		}
		catch (DriverException e)
		{
			// Only DriverException is caught here; its message goes to onGetNearestError after the
			// trace is printed.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onGetNearestError(e.getMessage());
				}
			});
		}
	}
}
