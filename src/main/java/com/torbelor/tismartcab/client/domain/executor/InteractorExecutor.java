package com.torbelor.tismartcab.client.domain.executor;

import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;

/**
 * Runs interactors off the main thread.
 */
public interface InteractorExecutor
{
	void run( AbstractInteractor interactor );
}
