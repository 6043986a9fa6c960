/*
 * Updates a favourite address's type and description by id through the PlaceRepository. execute
 * stores the callback and three values, then passes this object to the interactor executor. run
 * calls updateAddressFavorite with them and posts either a success with no data or the error
 * message through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.PlaceException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.UpdateAddressFavorite;
import com.torbelor.tismartcab.client.domain.repositories.PlaceRepository;

/**
 * Changes the type and description of a favourite place off the main thread.
 */
public class UpdateAddressFavoriteImpl extends AbstractInteractor implements UpdateAddressFavorite
{
	private PlaceRepository repository;
	private Callback        callback;

	private int    idFavoriteAddress;
	private int    type;
	/**
	 * Passed unchanged together with type, in the order id, type, description; neither value is
	 * checked here.
	 */
	private String description;

	public UpdateAddressFavoriteImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, PlaceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idFavoriteAddress, int type, String description)
	{
		this.callback = callback;
		this.idFavoriteAddress = idFavoriteAddress;
		this.type = type;
		this.description = description;
		// The fields are set before this hand-off because run reads them.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			repository.updateAddressFavorite(idFavoriteAddress, type, description);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// Posted only when the update returned without throwing.
					callback.onUpdateAddressFavoriteSuccess();
				}
			});
		}
		catch (PlaceException e)
		{
			// Only PlaceException is caught; its message goes to the error callback after the
			// trace is printed.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onUpdateAddressFavoriteError(e.getMessage());
				}
			});
		}
	}
}
