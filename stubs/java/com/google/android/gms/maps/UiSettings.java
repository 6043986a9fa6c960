// Stand-in for Google Play services' maps: UiSettings, which gestures and buttons a GoogleMap allows.
package com.google.android.gms.maps;

/**
 * Holds the switches; GoogleMap.panTo honours the scroll switch as a user's drag would.
 */
public final class UiSettings
{
	boolean mScrollGesturesEnabled = true;
	boolean mZoomControlsEnabled = true;
	boolean mMyLocationButtonEnabled = true;
	boolean mTiltGesturesEnabled = true;
	boolean mRotateGesturesEnabled = true;

	UiSettings()
	{
	}

	public void setScrollGesturesEnabled(boolean enabled)
	{
		mScrollGesturesEnabled = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled)
	{
		mZoomControlsEnabled = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled)
	{
		mMyLocationButtonEnabled = enabled;
	}

	public void setTiltGesturesEnabled(boolean enabled)
	{
		mTiltGesturesEnabled = enabled;
	}

	public void setRotateGesturesEnabled(boolean enabled)
	{
		mRotateGesturesEnabled = enabled;
	}
}
