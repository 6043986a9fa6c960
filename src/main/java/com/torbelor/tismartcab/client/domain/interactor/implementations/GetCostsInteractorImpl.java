/*
 * Loads the cost rows of one service from the service repository and passes them to the callback.
 * execute stores the callback and service id; run fetches the list and posts success or error
 * through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.entities.CostEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetCostsInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

import java.util.List;

/**
 * Loads the cost rows of a service off the main thread. An empty cost list comes as an error from
 * the store.
 */
public class GetCostsInteractorImpl extends AbstractInteractor implements GetCostsInteractor
{
	private ServiceRepository repository;
	private Callback          callback;

	private int idService;

	public GetCostsInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idService)
	{
		this.callback = callback;
		this.idService = idService;
		// The id is read from the field in run, so an execute before then replaces it with the
		// newer service.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// Any ServiceException, including one raised for an empty result, goes to
			// onGetCostsError instead of the success callback.
			final List<CostEntity> costs = repository.getCosts(idService);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The list reaches the caller exactly as the repository returned it, and it is
					// not checked here.
					callback.onGetCostsSuccess(costs);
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
					// The ServiceException message is what the caller sees, including for an empty
					// cost list.
					callback.onGetCostsError(e.getMessage());
				}
			});
		}
	}
}
