package com.torbelor.tismartcab.client.domain.interactor;

import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;

/**
 * Base of the interactors: run() does the work on the interactor executor, and the results go
 * back through the main thread executor.
 */
public abstract class AbstractInteractor implements Runnable
{
	private final InteractorExecutor interactorExecutor;
	private final MainThreadExecutor mainThreadExecutor;

	public AbstractInteractor( InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor )
	{
		this.interactorExecutor = interactorExecutor;
		this.mainThreadExecutor = mainThreadExecutor;
	}

	public InteractorExecutor getInteractorExecutor()
	{
		return interactorExecutor;
	}

	public MainThreadExecutor getMainThreadExecutor()
	{
		return mainThreadExecutor;
	}
}
