/*
 * Fetches the rides for a given year and month through the HistoryRepository. execute stores the
 * callback, year and month, then passes this object to the interactor executor. run calls the
 * repository with them and posts either the list or the error message through the main-thread
 * executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.HistoryException;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetRidesHistoryInteractor;
import com.torbelor.tismartcab.client.domain.repositories.HistoryRepository;

import java.util.List;

/**
 * Reads the rides of one month off the main thread.
 */
public class GetRidesHistoryInteractorImpl extends AbstractInteractor implements GetRidesHistoryInteractor
{
	private HistoryRepository repository;
	private Callback          callback;
	private int               year;
	/**
	 * Passed unchanged with no range check here, so the month numbering is whatever the repository
	 * expects.
	 */
	private int               month;

	public GetRidesHistoryInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, HistoryRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int year, int month)
	{
		this.callback = callback;
		this.year = year;
		this.month = month;
		// Year and month are set before the hand-off because run reads them.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			final List<ServiceEntity> lstService = repository.getRidesHistory(year, month);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The list is passed on unchecked, so null and empty lists both reach the
					// success callback, unlike in the driver lookups.
					callback.onGetRidesHistorySuccess(lstService);
				}
			});
		}
		catch (final HistoryException e)
		{
			// Only HistoryException is caught; its message goes to the error callback after the
			// trace is printed.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onGetRidesHistoryError(e.getMessage());
				}
			});
		}
	}
}
