// Stand-in for Google Play services' location.places: Places, the entry point (GEO_DATA_API for GoogleApiClient.Builder.addApi, GeoDataApi for the calls).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places
{
	public static final Api GEO_DATA_API = new Api("Places.GEO_DATA_API");
	public static final GeoDataApi GeoDataApi = new GeoDataApi();

	private Places()
	{
	}
}
