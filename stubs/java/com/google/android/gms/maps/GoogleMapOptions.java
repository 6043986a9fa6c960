// Stand-in for Google Play services' maps: GoogleMapOptions, the settings a map may be created with.
package com.google.android.gms.maps;

/**
 * Chained setters store map settings; unlike the real class, this stub has no getters, so nothing
 * reads them.
 */
public final class GoogleMapOptions
{
	private boolean mCompassEnabled = true;
	private boolean mZoomControlsEnabled = true;
	private boolean mRotateGesturesEnabled = true;
	private boolean mTiltGesturesEnabled = true;
	private float mMinZoomPreference = GoogleMap.MIN_ZOOM;
	private float mMaxZoomPreference = GoogleMap.MAX_ZOOM;

	public GoogleMapOptions compassEnabled(boolean enabled)
	{
		mCompassEnabled = enabled;
		return this;
	}

	public GoogleMapOptions zoomControlsEnabled(boolean enabled)
	{
		mZoomControlsEnabled = enabled;
		return this;
	}

	public GoogleMapOptions rotateGesturesEnabled(boolean enabled)
	{
		mRotateGesturesEnabled = enabled;
		return this;
	}

	public GoogleMapOptions tiltGesturesEnabled(boolean enabled)
	{
		mTiltGesturesEnabled = enabled;
		return this;
	}

	public GoogleMapOptions minZoomPreference(float zoom)
	{
		mMinZoomPreference = zoom;
		return this;
	}

	public GoogleMapOptions maxZoomPreference(float zoom)
	{
		mMaxZoomPreference = zoom;
		return this;
	}
}
