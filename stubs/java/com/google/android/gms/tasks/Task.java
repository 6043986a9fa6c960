// Stand-in for Google Play services' tasks: Task, an asynchronous result; completes once with a result or an exception and tells its listeners on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Completed through its TaskCompletionSource. A listener added after completion is still called,
 * on the main looper.
 */
public final class Task<TResult>
{
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final List<OnCompleteListener<TResult>> mListeners = new ArrayList<>();
	private boolean mComplete;
	private TResult mResult;
	private Exception mException;

	Task()
	{
	}

	public synchronized boolean isSuccessful()
	{
		return mComplete && mException == null;
	}

	public synchronized Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener)
	{
		if (mComplete)
		{
			deliver(listener);
		}
		else
		{
			mListeners.add(listener);
		}
		return this;
	}

	synchronized void complete(TResult result, Exception exception)
	{
		if (mComplete)
		{
			throw new IllegalStateException("Task is already complete");
		}
		mComplete = true;
		mResult = result;
		mException = exception;
		for (OnCompleteListener<TResult> listener : mListeners)
		{
			deliver(listener);
		}
		mListeners.clear();
	}

	private void deliver(final OnCompleteListener<TResult> listener)
	{
		mMainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onComplete(Task.this);
			}
		});
	}

	@Override
	public synchronized String toString()
	{
		return "Task{complete=" + mComplete + ", result=" + mResult + ", exception=" + mException + "}";
	}
}
