/*
 * Sends a transfer or a cancel for a request through the ServiceRepository. execute stores the
 * callback, the request id and the flag, then passes this object to the interactor executor. run
 * calls transferRequest and posts one of three outcomes through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.TransferRequestInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

/**
 * Hands a request to an operator, or cancels it when cancel is true. A successful cancel is
 * reported through onTransferRequestCancelled.
 */
public class TransferRequestInteractorImpl extends AbstractInteractor implements TransferRequestInteractor
{
	private ServiceRepository repository;
	private Callback          callback;

	private int     idRequest;
	/**
	 * Selects both the mode of the repository call and which success callback fires.
	 */
	private boolean cancel;

	public TransferRequestInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idRequest, boolean cancel)
	{
		this.callback = callback;
		this.idRequest = idRequest;
		this.cancel = cancel;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			repository.transferRequest(idRequest, cancel);
			// Copied into a local so the Runnable reads this captured value rather than the field,
			// which a later execute could change before the Runnable runs. For example, true gives
			// onTransferRequestCancelled and false gives onTransferRequestSuccess.
			final boolean cancelled = cancel;
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					if (cancelled)
					{
						callback.onTransferRequestCancelled();
					}
					else
					{
						callback.onTransferRequestSuccess();
					}
				}
			});
		}
		catch (ServiceException e)
		{
			// Only ServiceException is caught. A single error callback serves both modes, so it
			// does not tell a failed cancel apart from a failed transfer.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onTransferRequestError(e.getMessage());
				}
			});
		}
	}
}
