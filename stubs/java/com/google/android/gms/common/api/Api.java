// Stand-in for Google Play services' common.api: Api, names a service a GoogleApiClient is built for (e.g. Places.GEO_DATA_API).
package com.google.android.gms.common.api;

public final class Api
{
	private final String mName;

	public Api(String name)
	{
		mName = name;
	}

	@Override
	public String toString()
	{
		return "Api{" + mName + "}";
	}
}
