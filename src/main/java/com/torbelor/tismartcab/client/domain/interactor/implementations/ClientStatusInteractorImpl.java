/*
 * Works out where the client stands: in a ride, owing a payment or idle. execute stores the
 * callback, email and account id; run looks up the current service by email. With no service it
 * asks the payment repository for a pending service id, and otherwise it maps the service's status
 * id to a callback. Every result, including errors from either repository, is posted through the
 * main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.domain.entities.enums.ServiceStatus;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ClientStatusInteractor;
import com.torbelor.tismartcab.client.domain.repositories.PaymentRepository;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

/**
 * Reads the client's current service and reports its state on the main thread. With no current
 * service it asks for a pending payment, whose service id is reported instead.
 */
public class ClientStatusInteractorImpl extends AbstractInteractor implements ClientStatusInteractor
{
	private ServiceRepository serviceRepository;
	private PaymentRepository paymentRepository;
	private Callback          callback;

	private String email;
	private int    accountId;

	public ClientStatusInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor,
									  ServiceRepository serviceRepository, PaymentRepository paymentRepository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.serviceRepository = serviceRepository;
		this.paymentRepository = paymentRepository;
	}

	@Override
	public void execute(Callback callback, String email, int accountId)
	{
		this.callback = callback;
		this.email = email;
		this.accountId = accountId;
		// Both email and accountId must be set here: the email drives the service lookup, and
		// accountId is used only when that lookup finds nothing.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// The payment repository is queried only when this returns null, so a client in a ride
			// is never checked for pending payments.
			final ServiceEntity service = serviceRepository.getCurrentServiceInformation(email);
			if (service == null)
			{
				// No current service: a service still awaiting payment comes back as its id, 0
				// when there is none.
				final int idServicePending = paymentRepository.getPaymentPending(accountId);
				getMainThreadExecutor().execute(new Runnable()
				{
					@Override
					public void run()
					{
						// For example, a pending id of 57 calls onPendingPayment(57), while 0 or a
						// negative value calls onNotCurrentService.
						if (idServicePending > 0)
						{
							callback.onPendingPayment(idServicePending);
						}
						else
						{
							callback.onNotCurrentService();
						}
					}
				});
				// Returning here keeps the status dispatch below from reading a null service.
				return;
			}

			// The status id is read on the running thread, and the service object itself is handed
			// to whichever callback matches.
			final int idStatus = service.getIdStatus();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// ServiceStatus names only the ride states; any other status is reported as no
					// current service.
					if (idStatus == ServiceStatus.WAITING_TAXI.value)
					{
						callback.onWaitingTaxi(service);
					}
					else if (idStatus == ServiceStatus.ARRIVED_TAXI.value)
					{
						callback.onArrivedTaxi(service);
					}
					else if (idStatus == ServiceStatus.ONBOARD_TAXI.value)
					{
						callback.onOnboardTaxi(service);
					}
					else
					{
						callback.onNotCurrentService();
					}
				}
			});
		}
		catch (ServiceException | PaymentException e)
		{
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onGetStatusError(e.getMessage());
				}
			});
		}
	}
}
