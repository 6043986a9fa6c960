// Stand-in for Google Play services' maps model: BitmapDescriptor, a marker image; it records the resource it was made from (nothing is drawn).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor
{
	private final int mResourceId;

	BitmapDescriptor(int resourceId)
	{
		mResourceId = resourceId;
	}

	/**
	 * The drawable resource id this image comes from (lets a test tell the pins apart).
	 */
	public int getResourceId()
	{
		return mResourceId;
	}

	@Override
	public String toString()
	{
		return "BitmapDescriptor{resourceId=0x" + Integer.toHexString(mResourceId) + "}";
	}
}
