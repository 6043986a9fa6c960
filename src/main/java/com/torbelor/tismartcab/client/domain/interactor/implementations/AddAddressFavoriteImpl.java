/*
 * Saves one favourite address in the background. execute stores the callback and the arguments in
 * fields, then hands this instance to the interactor executor. That thread runs run(), calls the
 * repository and posts success or error back through the main thread executor. Because the
 * arguments pass through instance fields, one instance carries only one request's values at a
 * time.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.PlaceException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.AddAddressFavorite;
import com.torbelor.tismartcab.client.domain.repositories.PlaceRepository;

/**
 * Adds a favourite place off the main thread.
 */
public class AddAddressFavoriteImpl extends AbstractInteractor implements AddAddressFavorite
{
	private PlaceRepository repository;
	private Callback        callback;

	private int    type;
	private String address;
	private String description;
	private double latitude;
	private double longitude;

	public AddAddressFavoriteImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, PlaceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int type, String address, String description, double latitude, double longitude)
	{
		this.callback = callback;
		this.type = type;
		this.address = address;
		this.description = description;
		this.latitude = latitude;
		this.longitude = longitude;
		// Called last, after every field is set, so the worker thread sees the complete arguments
		// once it runs this instance.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// A PlaceException here skips the success post and goes straight to the catch, so the
			// callback gets exactly one of the two calls.
			repository.addAddressFavorite(type, address, description, latitude, longitude);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onAddAddressFavoriteSuccess();
				}
			});
		}
		catch (PlaceException e)
		{
			// The stack trace is printed on the worker thread before the error is posted to the
			// main thread.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The exception's message is passed on, and it may be null for an exception
					// built without one.
					callback.onGetAddressFavoritesError(e.getMessage());
				}
			});
		}
	}
}
