// Stand-in for Google Play services' tasks: TaskCompletionSource, the producer side of a Task (used by the Firebase stand-ins).
package com.google.android.gms.tasks;

public final class TaskCompletionSource<TResult>
{
	private final Task<TResult> mTask = new Task<>();

	public Task<TResult> getTask()
	{
		return mTask;
	}

	public void setResult(TResult result)
	{
		mTask.complete(result, null);
	}

	public void setException(Exception exception)
	{
		mTask.complete(null, exception);
	}
}
