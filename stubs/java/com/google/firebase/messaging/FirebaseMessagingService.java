// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a Service that, started with com.google.firebase.MESSAGING_EVENT, turns the intent's string extras into a RemoteMessage for onMessageReceived (on a worker thread).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses override onMessageReceived. A push is delivered by starting the service with the
 * MESSAGING_EVENT action and the data as string extras, or by calling onMessageReceived with a
 * RemoteMessage.
 */
public class FirebaseMessagingService extends Service
{
	public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

	/**
	 * Called for each push; nothing to do in the base class.
	 */
	public void onMessageReceived(RemoteMessage remoteMessage)
	{
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId)
	{
		if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction()))
		{
			Map<String, String> data = new HashMap<>();
			Bundle extras = intent.getExtras();
			if (extras != null)
			{
				for (String key : extras.keySet())
				{
					Object value = extras.get(key);
					if (value instanceof String)
					{
						data.put(key, (String) value);
					}
				}
			}
			final RemoteMessage remoteMessage = new RemoteMessage(data);
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					onMessageReceived(remoteMessage);
					stopSelf(startId);
				}
			}, "FirebaseMessagingService").start();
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
