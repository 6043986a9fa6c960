// Stand-in for Google Play services' analytics: Tracker, a property's tracker (the app only creates and keeps them; no hit is ever sent).
package com.google.android.gms.analytics;

public final class Tracker
{
	private final String mTrackingId;

	Tracker(String trackingId)
	{
		mTrackingId = trackingId;
	}

	@Override
	public String toString()
	{
		return "Tracker{" + mTrackingId + "}";
	}
}
