// Stand-in for Google Play services' maps model: MarkerOptions, what a marker is made from (GoogleMap.addMarker).
package com.google.android.gms.maps.model;

public final class MarkerOptions
{
	LatLng mPosition;
	BitmapDescriptor mIcon;
	String mTitle;
	float mRotation;
	float mAnchorU = 0.5f;
	float mAnchorV = 1.0f;

	public MarkerOptions position(LatLng position)
	{
		mPosition = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon)
	{
		mIcon = icon;
		return this;
	}

	public MarkerOptions title(String title)
	{
		mTitle = title;
		return this;
	}

	public MarkerOptions rotation(float rotation)
	{
		mRotation = rotation;
		return this;
	}

	public MarkerOptions anchor(float u, float v)
	{
		mAnchorU = u;
		mAnchorV = v;
		return this;
	}
}
