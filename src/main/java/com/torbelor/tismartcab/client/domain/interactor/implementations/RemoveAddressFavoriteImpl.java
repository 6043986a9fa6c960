/*
 * Deletes a favourite address by id through the PlaceRepository. execute stores the callback and
 * the id, then passes this object to the interactor executor. run calls removeAddressFavorite and
 * posts either a success with no data or the error message through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.PlaceException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RemoveAddressFavorite;
import com.torbelor.tismartcab.client.domain.repositories.PlaceRepository;

/**
 * Removes a favourite place off the main thread.
 */
public class RemoveAddressFavoriteImpl extends AbstractInteractor implements RemoveAddressFavorite
{
	private PlaceRepository repository;
	private Callback        callback;

	/**
	 * Read by run; a later execute overwrites it.
	 */
	private int idFavoriteAddress;

	public RemoveAddressFavoriteImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, PlaceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idFavoriteAddress)
	{
		this.callback = callback;
		this.idFavoriteAddress = idFavoriteAddress;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			repository.removeAddressFavorite(idFavoriteAddress);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// Posted only when the repository call returned without throwing.
					callback.onRemoveAddressFavoriteSuccess();
				}
			});
		}
		catch (PlaceException e)
		{
			// Only PlaceException is caught. The trace is printed before the message is posted.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onRemoveAddressFavoriteError(e.getMessage());
				}
			});
		}
	}
}
