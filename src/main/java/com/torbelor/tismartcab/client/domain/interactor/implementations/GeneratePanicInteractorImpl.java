/*
 * Sends a panic alert for a service along with the device's latitude and longitude. execute stores
 * the callback and service id; run takes the last location from GpsService, stops early when there
 * is none, and otherwise calls the repository. Each outcome is posted through the main-thread
 * executor, with both failure paths going to generatePaniceError.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import android.location.Location;

import com.torbelor.tismartcab.client.data.datasource.services.GpsService;
import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GeneratePanicInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

/**
 * Sends a panic alert for a service with the device's last GPS location. Without a location yet,
 * nothing is sent and the error callback is told.
 */
public class GeneratePanicInteractorImpl extends AbstractInteractor implements GeneratePanicInteractor
{
	private ServiceRepository repository;
	private Callback          callback;

	private int idService;

	public GeneratePanicInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idService)
	{
		this.callback = callback;
		this.idService = idService;
		// run uses the idService stored above, so a newer execute before run reads it sends the
		// alert for the newer service.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		// The location is read when run starts, not when execute was called, so it reflects
		// whatever GpsService holds at that moment.
		final Location location = GpsService.getDisplayLocation();
		// Without a location there are no coordinates to send, so the repository is not called at
		// all.
		if (location == null)
		{
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// On this path the user sees a fixed text, while the catch below passes on the
					// exception's message instead.
					callback.generatePaniceError("No se ha podido obtener su ubicación.");
				}
			});
			return;
		}

		try
		{
			// The latitude and longitude come from the same Location, so the pair always describes
			// one fix.
			repository.generatePanic(idService, location.getLatitude(), location.getLongitude());
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.generatePanicSuccess();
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
					// The same error callback is used as for the missing location, so the caller
					// handles both failures alike.
					callback.generatePaniceError(e.getMessage());
				}
			});
		}
	}
}
