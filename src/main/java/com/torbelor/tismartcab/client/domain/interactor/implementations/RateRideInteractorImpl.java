/*
 * Sends a rating through the DriverRepository and reports the outcome through the main-thread
 * executor. execute stores the callback and four values, then passes this object to the interactor
 * executor. run calls rateRide with them and posts either a success with no data or the error
 * message.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.DriverException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RateRideInteractor;
import com.torbelor.tismartcab.client.domain.repositories.DriverRepository;

/**
 * Sends the rating of a service's driver off the main thread.
 */
public class RateRideInteractorImpl extends AbstractInteractor implements RateRideInteractor
{
	private DriverRepository repository;
	private Callback         callback;

	private int    idService;
	private String description;
	private int    calification;
	/**
	 * The four values are passed in the order idService, description, calification, idDriver, and
	 * the score range is not checked here.
	 */
	private int    idDriver;

	public RateRideInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, DriverRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idService, String description, int calification, int idDriver)
	{
		this.callback = callback;
		this.idService = idService;
		this.description = description;
		this.calification = calification;
		this.idDriver = idDriver;
		// All fields are set before this hand-off because run reads them.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			repository.rateRide(idService, description, calification, idDriver);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// Posted only when rateRide returned without throwing.
					callback.onRateRideSuccess();
				}
			});
		}
		catch (DriverException e)
		{
			// Only DriverException is caught; the trace is printed before the message, possibly
			// null, is posted.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onRateRideError(e.getMessage());
				}
			});
		}
	}
}
