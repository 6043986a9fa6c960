/*
 * Fetches the reference cost for an origin, a destination and the service, vehicle and payment
 * type ids, saves it in shared preferences and reports it. execute stores the arguments in fields
 * and hands this object to the interactor executor, whose call to run reads them and queries the
 * repository. Each outcome reaches the callback through the main-thread executor. The fields hold
 * one request at a time, so a new execute replaces the values of the previous one.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.google.android.gms.maps.model.LatLng;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.entities.CostEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.CalculePriceInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

/**
 * Asks the service for the reference cost of a trip. Like DistanceMatrixInteractorImpl, it saves
 * the price to preferences before the success callback, as the taxi request sends that price.
 */
public class CalculePriceInteractorImpl extends AbstractInteractor implements CalculePriceInteractor
{
	private ServiceRepository repository;
	private Callback          callback;

	private LatLng origin;
	private LatLng destination;
	private int    serviceTypeId;
	private int    vehicleTypeId;
	private int    paymentTypeId;

	public CalculePriceInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, LatLng origin, LatLng destination, int serviceTypeId, int vehicleTypeId, int paymentTypeId)
	{
		this.callback = callback;
		this.origin = origin;
		this.destination = destination;
		this.serviceTypeId = serviceTypeId;
		this.vehicleTypeId = vehicleTypeId;
		this.paymentTypeId = paymentTypeId;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// A ServiceException here skips both the preference write and the success callback,
			// and the flow goes on in onCalculePriceError.
			final CostEntity cost = repository.getCostsReferential(origin, destination, serviceTypeId, vehicleTypeId, paymentTypeId);
			// With no cost there is no price to store, so the saved referential price keeps its
			// earlier value and only onVisibleCarDrawable is called.
			if (cost == null)
			{
				getMainThreadExecutor().execute(new Runnable()
				{
					@Override
					public void run()
					{
						callback.onVisibleCarDrawable();
					}
				});
				return;
			}

			// Two decimals with a dot separator, as DistanceMatrixInteractorImpl stores it.
			ShareAppPreferences.getInstance(ClientApplication.context)
					.setReferentialPrice(String.format("%.2f", cost.getCostValue()).replace(",", "."));
			// The price was written before this post, so a listener that reads preferences in
			// onCalculePriceSuccess sees this cost. For example, 1234.5 formats as "1234,50" under
			// a comma-decimal default locale and is stored as "1234.50".
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onCalculePriceSuccess(cost);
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
					callback.onCalculePriceError(e.getMessage());
				}
			});
		}
	}
}
