// Stand-in for Google Play services' common.api: PendingResult, a call's result, taken blocking (await) or through a callback on the main looper.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Subclasses say how the result is computed. await() computes it on the calling thread (not the
 * main thread, as with the real API); setResultCallback computes it on a worker thread and calls
 * back on the main looper.
 */
public abstract class PendingResult<R extends Result>
{
	public abstract R await();

	public void setResultCallback(final ResultCallback<? super R> callback)
	{
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		Thread worker = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				final R result = await();
				mainHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						callback.onResult(result);
					}
				});
			}
		}, "PendingResult");
		worker.setDaemon(true);
		worker.start();
	}
}
