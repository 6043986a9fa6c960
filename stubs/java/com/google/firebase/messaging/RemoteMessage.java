// Stand-in for Firebase Cloud Messaging's RemoteMessage, a push message carrying a map of string data.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage
{
	private final Map<String, String> mData;

	/**
	 * A push with these data entries (how a test or the service delivers one).
	 */
	public RemoteMessage(Map<String, String> data)
	{
		mData = Collections.unmodifiableMap(new HashMap<>(data));
	}

	public Map<String, String> getData()
	{
		return mData;
	}

	@Override
	public String toString()
	{
		return "RemoteMessage{data=" + mData + "}";
	}
}
