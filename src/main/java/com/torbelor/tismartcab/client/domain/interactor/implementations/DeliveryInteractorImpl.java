/*
 * Sends a delivery to the service repository for registration and hands the result to the
 * callback. execute stores the callback and the delivery entity in fields; run registers it and
 * posts success or error through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.entities.DeliveryEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.DeliveryInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

/**
 * Registers a delivery off the main thread and hands back the registered delivery, with its
 * request id and security code.
 */
public class DeliveryInteractorImpl extends AbstractInteractor implements DeliveryInteractor
{
	private ServiceRepository repository;
	private Callback          callback;

	private DeliveryEntity delivery;

	public DeliveryInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, DeliveryEntity delivery)
	{
		this.callback = callback;
		this.delivery = delivery;
		// The delivery entity itself is kept, not a copy, so the object seen by run is the one the
		// caller passed.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// The repository's returned entity is what the callback gets, not the delivery passed
			// in, so fields filled by the server appear only on this object.
			final DeliveryEntity registered = repository.registerDelivery(delivery);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// onSuccess receives whatever the repository returned.
					callback.onSuccess(registered);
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
					// The ServiceException message reaches the callback unchanged.
					callback.onError(e.getMessage());
				}
			});
		}
	}
}
