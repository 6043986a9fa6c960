/*
 * Charges a pending service by id through the payment repository and reports the result. excute,
 * spelled as the interface declares it, stores the callback and service id; run calls the
 * repository and posts success or error through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GeneratePaymentInteractor;
import com.torbelor.tismartcab.client.domain.repositories.PaymentRepository;

/**
 * Pays a pending service off the main thread. A failure reports the service id with the message,
 * so the caller can retry the same service or change the card for it.
 */
public class GeneratePaymentInteractorImpl extends AbstractInteractor implements GeneratePaymentInteractor
{
	private PaymentRepository repository;
	private Callback          callback;

	private int serviceId;

	public GeneratePaymentInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, PaymentRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void excute(Callback callback, int serviceId)
	{
		this.callback = callback;
		this.serviceId = serviceId;
		// The stored serviceId is read later in run, so the most recent call's id is the one
		// charged.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		// Copying into a final local lets the Runnable capture it and ensures the id reported in
		// onPaymentError is the one charged, even if a later excute changes the field.
		final int idService = serviceId;
		try
		{
			repository.generatePayment(idService);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onPaymentSuccess();
				}
			});
		}
		catch (PaymentException e)
		{
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// For example, a failed charge for service 57 calls onPaymentError(57,
					// message).
					callback.onPaymentError(idService, e.getMessage());
				}
			});
		}
	}
}
