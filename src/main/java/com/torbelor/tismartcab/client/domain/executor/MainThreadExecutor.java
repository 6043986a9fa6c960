package com.torbelor.tismartcab.client.domain.executor;

/**
 * Runs callbacks on the main (UI) thread.
 */
public interface MainThreadExecutor
{
	void execute( Runnable runnable );
}
