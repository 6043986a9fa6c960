/*
 * Loads the addresses of the client's recent services from the place repository and passes them to
 * the callback. execute stores the callback and hands this object to the interactor executor; run
 * fetches the list and posts success or error through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.PlaceException;
import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetAddressRecent;
import com.torbelor.tismartcab.client.domain.repositories.PlaceRepository;

import java.util.List;

/**
 * Loads the addresses of the client's last services off the main thread.
 */
public class GetAddressRecentImpl extends AbstractInteractor implements GetAddressRecent
{
	private PlaceRepository repository;
	private Callback        callback;

	public GetAddressRecentImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, PlaceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback)
	{
		this.callback = callback;
		// Only the callback is kept between execute and run, so a later execute replaces the
		// listener that receives this result.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// The result is not checked, so an empty or null list is reported through
			// onGetAddressRecentSuccess rather than as an error.
			final List<PlaceFavoriteEntity> addressRecent = repository.getLastServicesAddresses();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The caller receives the repository's own list object.
					callback.onGetAddressRecentSuccess(addressRecent);
				}
			});
		}
		catch (PlaceException e)
		{
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The PlaceException message is passed on unchanged.
					callback.onGetAddressRecentError(e.getMessage());
				}
			});
		}
	}
}
