// Stand-in for Google Play services' maps: CameraUpdate, a camera move made by CameraUpdateFactory and applied by GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Either a target with a zoom, or bounds to fit inside the map view less a padding.
 */
public final class CameraUpdate
{
	/** Width in dp of the whole world at zoom 0 (the tile size). */
	private static final double WORLD_DP = 256.0;

	private final LatLng mTarget;
	private final float mZoom;
	private final LatLngBounds mBounds;
	private final int mPadding;

	CameraUpdate(LatLng target, float zoom)
	{
		mTarget = target;
		mZoom = zoom;
		mBounds = null;
		mPadding = 0;
	}

	CameraUpdate(LatLngBounds bounds, int padding)
	{
		mTarget = null;
		mZoom = 0f;
		mBounds = bounds;
		mPadding = padding;
	}

	/**
	 * The camera this update gives on the map shown in mapView. Bounds need the map's size, so
	 * they are refused while the view has not been laid out.
	 */
	CameraPosition resolve(View mapView)
	{
		if (mBounds == null)
		{
			return new CameraPosition(mTarget, mZoom);
		}
		int width = mapView == null ? 0 : mapView.getWidth();
		int height = mapView == null ? 0 : mapView.getHeight();
		if (width == 0 || height == 0)
		{
			throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
					+ "Most likely, layout has not yet occurred for the map view.");
		}
		double density = mapView.getResources().getDisplayMetrics().density;
		double usableWidth = Math.max(1, width - 2 * mPadding) / density;
		double usableHeight = Math.max(1, height - 2 * mPadding) / density;

		// Longitude is linear on the map; latitude follows the Mercator projection.
		double lngFraction = (mBounds.northeast.longitude - mBounds.southwest.longitude) / 360.0;
		double latFraction = (mercatorY(mBounds.northeast.latitude) - mercatorY(mBounds.southwest.latitude)) / (2 * Math.PI);
		double zoomX = lngFraction > 0 ? log2(usableWidth / (WORLD_DP * lngFraction)) : GoogleMap.MAX_ZOOM;
		double zoomY = latFraction > 0 ? log2(usableHeight / (WORLD_DP * latFraction)) : GoogleMap.MAX_ZOOM;

		double centerLat = inverseMercatorY((mercatorY(mBounds.northeast.latitude) + mercatorY(mBounds.southwest.latitude)) / 2);
		double centerLng = (mBounds.northeast.longitude + mBounds.southwest.longitude) / 2;
		return new CameraPosition(new LatLng(centerLat, centerLng), (float) Math.min(zoomX, zoomY));
	}

	private static double mercatorY(double latitude)
	{
		double radians = Math.toRadians(latitude);
		return Math.log(Math.tan(Math.PI / 4 + radians / 2));
	}

	private static double inverseMercatorY(double y)
	{
		return Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
	}

	private static double log2(double value)
	{
		return Math.log(value) / Math.log(2);
	}
}
