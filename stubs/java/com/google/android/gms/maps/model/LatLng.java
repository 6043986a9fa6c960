// Stand-in for Google Play services' maps model: LatLng, a latitude/longitude value in degrees.
package com.google.android.gms.maps.model;

/**
 * Immutable point. Latitude is clamped to [-90, 90] and longitude wrapped to [-180, 180).
 */
public final class LatLng
{
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude)
	{
		this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
		if (longitude >= -180.0 && longitude < 180.0)
		{
			this.longitude = longitude;
		}
		else
		{
			this.longitude = ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
		}
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (!(other instanceof LatLng))
		{
			return false;
		}
		LatLng latLng = (LatLng) other;
		return Double.compare(latitude, latLng.latitude) == 0 && Double.compare(longitude, latLng.longitude) == 0;
	}

	@Override
	public int hashCode()
	{
		return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
	}

	@Override
	public String toString()
	{
		return "lat/lng: (" + latitude + "," + longitude + ")";
	}
}
