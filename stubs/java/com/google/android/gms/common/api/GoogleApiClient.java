// Stand-in for Google Play services' common.api: GoogleApiClient, the connection the Places calls go through; connect() completes on the main looper.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection state only: connecting after connect(), connected once the main looper runs, and
 * disconnected after disconnect(). Calls made while connecting are served, as the real client
 * queues them until it is connected.
 */
public final class GoogleApiClient
{
	private static final int DISCONNECTED = 0;
	private static final int CONNECTING = 1;
	private static final int CONNECTED = 2;

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final List<Api> mApis;
	private volatile int mState = DISCONNECTED;

	private GoogleApiClient(List<Api> apis)
	{
		mApis = apis;
	}

	public void connect()
	{
		if (mState != DISCONNECTED)
		{
			return;
		}
		mState = CONNECTING;
		mMainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (mState == CONNECTING)
				{
					mState = CONNECTED;
				}
			}
		});
	}

	public void disconnect()
	{
		mState = DISCONNECTED;
	}

	public boolean isConnected()
	{
		return mState == CONNECTED;
	}

	public boolean isConnecting()
	{
		return mState == CONNECTING;
	}

	@Override
	public String toString()
	{
		return "GoogleApiClient{apis=" + mApis + ", state=" + mState + "}";
	}

	public static final class Builder
	{
		private final List<Api> mApis = new ArrayList<>();

		public Builder(Context context)
		{
		}

		public Builder addApi(Api api)
		{
			mApis.add(api);
			return this;
		}

		public GoogleApiClient build()
		{
			return new GoogleApiClient(new ArrayList<>(mApis));
		}
	}
}
