// Stand-in for Firebase's FirebaseInstanceIdService: a Service that, started with com.google.firebase.INSTANCE_ID_EVENT, calls onTokenRefresh on a worker thread.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Subclasses override onTokenRefresh. Starting the service with the INSTANCE_ID_EVENT action is
 * how a token refresh is announced (what the Firebase library does when the token changes).
 */
public class FirebaseInstanceIdService extends Service
{
	public static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

	/**
	 * Called when the token has changed; nothing to do in the base class.
	 */
	public void onTokenRefresh()
	{
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId)
	{
		if (intent != null && ACTION_INSTANCE_ID_EVENT.equals(intent.getAction()))
		{
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					onTokenRefresh();
					stopSelf(startId);
				}
			}, "FirebaseInstanceIdService").start();
		}
		else
		{
			stopSelf(startId);
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
