// Stand-in for Google Play services' maps model: Marker, a pin on a GoogleMap with position, rotation, icon and title; remove() takes it off its map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker
{
	private final List<Marker> mMapMarkers;
	private LatLng mPosition;
	private float mRotation;
	private final BitmapDescriptor mIcon;
	private final String mTitle;
	private final float mAnchorU;
	private final float mAnchorV;

	/**
	 * Made by GoogleMap.addMarker; mapMarkers is the list of the map that shows it.
	 */
	public Marker(List<Marker> mapMarkers, MarkerOptions options)
	{
		if (options.mPosition == null)
		{
			throw new IllegalArgumentException("latlng cannot be null - a position is required.");
		}
		mMapMarkers = mapMarkers;
		mPosition = options.mPosition;
		mRotation = options.mRotation;
		mIcon = options.mIcon;
		mTitle = options.mTitle;
		mAnchorU = options.mAnchorU;
		mAnchorV = options.mAnchorV;
	}

	public LatLng getPosition()
	{
		return mPosition;
	}

	public void setPosition(LatLng position)
	{
		mPosition = position;
	}

	public float getRotation()
	{
		return mRotation;
	}

	public void setRotation(float rotation)
	{
		mRotation = rotation;
	}

	public String getTitle()
	{
		return mTitle;
	}

	/**
	 * The image the marker was made with (test hook: the real Marker has no getter).
	 */
	public BitmapDescriptor getIcon()
	{
		return mIcon;
	}

	public void remove()
	{
		mMapMarkers.remove(this);
	}

	@Override
	public String toString()
	{
		return "Marker{position=" + mPosition + ", rotation=" + mRotation + ", title=" + mTitle
				+ ", icon=" + mIcon + ", anchor=(" + mAnchorU + "," + mAnchorV + ")}";
	}
}
