// Stand-in for Google Play services' location.places: Place, the details of a place found by id (address, position).
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public final class Place
{
	private final PlaceList.Entry mEntry;

	Place(PlaceList.Entry entry)
	{
		mEntry = entry;
	}

	/**
	 * The primary and secondary text, e.g. "Parque Kennedy, Miraflores, Lima, Perú".
	 */
	public CharSequence getAddress()
	{
		return mEntry.primaryText + ", " + mEntry.secondaryText;
	}

	public LatLng getLatLng()
	{
		return mEntry.latLng;
	}

	@Override
	public String toString()
	{
		return "Place{" + mEntry.placeId + ": " + getAddress() + " " + mEntry.latLng + "}";
	}
}
