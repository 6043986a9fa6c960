/*
 * Hands runnables from background threads to the UI thread through a Handler bound to the main
 * looper.
 */
package com.torbelor.tismartcab.client.domain.executor.implementations;

import android.os.Handler;
import android.os.Looper;

import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;

/**
 * Posts each runnable to the main looper.
 */
public class MainThreadExecutorImp implements MainThreadExecutor
{
	private final Handler handler;

	public MainThreadExecutorImp()
	{
		this.handler = new Handler( Looper.getMainLooper() );
	}

	@Override
	public void execute( Runnable runnable )
	{
		// post only queues the runnable and returns at once; the runnable runs later on the main
		// thread.
		handler.post( runnable );
	}
}
