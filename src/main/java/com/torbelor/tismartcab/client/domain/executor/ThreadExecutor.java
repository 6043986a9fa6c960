package com.torbelor.tismartcab.client.domain.executor;

import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs each interactor on a pool of background threads.
 */
public class ThreadExecutor implements InteractorExecutor
{
	private static final int CORE_POOL_SIZE = 3;
	private static final int KEEP_ALIVE_TIME = 60;

	private final ThreadPoolExecutor threadPoolExecutor;

	public ThreadExecutor()
	{
		// Nothing waits in a queue: each interactor gets an idle thread or a new one, so an
		// interactor that blocks (a network call, waiting for a GPS fix) never delays another.
		// Idle threads above the core size end after KEEP_ALIVE_TIME seconds.
		threadPoolExecutor = new ThreadPoolExecutor( CORE_POOL_SIZE, Integer.MAX_VALUE, KEEP_ALIVE_TIME,
													 TimeUnit.SECONDS, new SynchronousQueue<Runnable>() );
	}

	@Override
	public void run( final AbstractInteractor interactor )
	{
		threadPoolExecutor.execute( interactor );
	}
}
