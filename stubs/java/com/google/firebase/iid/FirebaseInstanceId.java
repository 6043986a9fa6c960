// Stand-in for Firebase's FirebaseInstanceId: this app instance's push token, made once and kept until deleteInstanceId.
package com.google.firebase.iid;

import android.os.Looper;

import java.io.IOException;
import java.util.UUID;

public final class FirebaseInstanceId
{
	private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

	private String mToken;

	private FirebaseInstanceId()
	{
	}

	public static FirebaseInstanceId getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Makes a new random token when none is held.
	 */
	public synchronized String getToken()
	{
		if (mToken == null)
		{
			mToken = UUID.randomUUID().toString();
		}
		return mToken;
	}

	/**
	 * Drops the token; the next getToken makes a new one. A blocking call: refused on the main
	 * thread, as the real one is.
	 */
	public synchronized void deleteInstanceId() throws IOException
	{
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			throw new IOException("MAIN_THREAD");
		}
		mToken = null;
	}
}
