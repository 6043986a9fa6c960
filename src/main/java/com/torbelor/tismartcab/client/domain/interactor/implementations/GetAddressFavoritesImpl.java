/*
 * Loads the client's favourite places from the place repository and hands the list to the
 * callback. execute stores the callback and passes this object to the interactor executor; run
 * reads the list and posts success or error through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.PlaceException;
import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetAddressFavorites;
import com.torbelor.tismartcab.client.domain.repositories.PlaceRepository;

import java.util.List;

/**
 * Loads the client's favourite places off the main thread.
 */
public class GetAddressFavoritesImpl extends AbstractInteractor implements GetAddressFavorites
{
	private PlaceRepository repository;
	private Callback        callback;

	public GetAddressFavoritesImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, PlaceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback)
	{
		this.callback = callback;
		// Only the callback is stored, so an execute before run reads it replaces the listener
		// that gets the result.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// The list is passed on without any check, so an empty or null result from the
			// repository reaches the success callback as it is.
			final List<PlaceFavoriteEntity> addressFavorites = repository.getAddressFavorites();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The list is handed over as the repository returned it, so the caller shares
					// the same list object.
					callback.onGetAddressFavoritesSuccess(addressFavorites);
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
					// The PlaceException message is passed on as it stands.
					callback.onGetAddressFavoritesError(e.getMessage());
				}
			});
		}
	}
}
