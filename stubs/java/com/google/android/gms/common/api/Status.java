// Stand-in for Google Play services' common.api: Status, the outcome code of a call (0 or below is success).
package com.google.android.gms.common.api;

public final class Status
{
	public static final Status RESULT_SUCCESS = new Status(0);

	private final int mStatusCode;

	public Status(int statusCode)
	{
		mStatusCode = statusCode;
	}

	public boolean isSuccess()
	{
		return mStatusCode <= 0;
	}

	@Override
	public String toString()
	{
		return "Status{statusCode=" + mStatusCode + "}";
	}
}
