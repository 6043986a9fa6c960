// Stand-in for Google Play services' maps: CameraUpdateFactory, makes CameraUpdates (a target with zoom, or bounds with padding).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory
{
	private CameraUpdateFactory()
	{
	}

	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom)
	{
		return new CameraUpdate(latLng, zoom);
	}

	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding)
	{
		return new CameraUpdate(bounds, padding);
	}
}
