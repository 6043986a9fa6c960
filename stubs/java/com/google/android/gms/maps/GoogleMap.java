// Stand-in for Google Play services' maps: GoogleMap, the map object; keeps its camera, markers, UI settings and camera listeners (nothing is drawn).
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Camera moves, by code or by the user's drag (panTo), change the camera at once; the listeners
 * hear of it on the main looper: move-started with the reason, then idle once the last queued
 * move has been reported, as the real map reports an animation that another move interrupts.
 */
public final class GoogleMap
{
	public static final int REASON_GESTURE = 1;
	public static final int REASON_DEVELOPER_ANIMATION = 3;

	static final float MIN_ZOOM = 2f;
	static final float MAX_ZOOM = 21f;

	private final View mMapView;
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final UiSettings mUiSettings = new UiSettings();
	private final List<Marker> mMarkers = new ArrayList<>();
	private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
	private OnCameraMoveStartedListener mOnCameraMoveStartedListener;
	private OnCameraIdleListener mOnCameraIdleListener;
	private boolean mMyLocationEnabled;
	private int mMoveCount;

	/**
	 * Made by SupportMapFragment for the view that shows it.
	 */
	GoogleMap(View mapView)
	{
		mMapView = mapView;
	}

	public UiSettings getUiSettings()
	{
		return mUiSettings;
	}

	/**
	 * Needs a location permission, as the blue dot reads the device position.
	 */
	public void setMyLocationEnabled(boolean enabled)
	{
		if (enabled
				&& mMapView.getContext().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED
				&& mMapView.getContext().checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED)
		{
			throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
		}
		mMyLocationEnabled = enabled;
	}

	public Marker addMarker(MarkerOptions options)
	{
		Marker marker = new Marker(mMarkers, options);
		mMarkers.add(marker);
		return marker;
	}

	/**
	 * Removes every marker.
	 */
	public void clear()
	{
		mMarkers.clear();
	}

	public CameraPosition getCameraPosition()
	{
		return mCameraPosition;
	}

	public void moveCamera(CameraUpdate update)
	{
		changeCamera(update.resolve(mMapView), REASON_DEVELOPER_ANIMATION);
	}

	public void animateCamera(CameraUpdate update)
	{
		changeCamera(update.resolve(mMapView), REASON_DEVELOPER_ANIMATION);
	}

	public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener)
	{
		mOnCameraMoveStartedListener = listener;
	}

	public void setOnCameraIdleListener(OnCameraIdleListener listener)
	{
		mOnCameraIdleListener = listener;
	}

	/**
	 * What a user's drag does: centres the map on target at the same zoom, reason REASON_GESTURE.
	 * Returns false, moving nothing, while scroll gestures are disabled (test hook).
	 */
	public boolean panTo(LatLng target)
	{
		if (!mUiSettings.mScrollGesturesEnabled)
		{
			return false;
		}
		changeCamera(new CameraPosition(target, mCameraPosition.zoom), REASON_GESTURE);
		return true;
	}

	/**
	 * The markers now on the map, in the order they were added (test hook).
	 */
	public List<Marker> getMarkers()
	{
		return Collections.unmodifiableList(new ArrayList<>(mMarkers));
	}

	private void changeCamera(CameraPosition position, final int reason)
	{
		float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
		mCameraPosition = new CameraPosition(position.target, zoom);
		final int move = ++mMoveCount;
		mMainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (mOnCameraMoveStartedListener != null)
				{
					mOnCameraMoveStartedListener.onCameraMoveStarted(reason);
				}
				if (move == mMoveCount && mOnCameraIdleListener != null)
				{
					mOnCameraIdleListener.onCameraIdle();
				}
			}
		});
	}

	public interface OnCameraMoveStartedListener
	{
		void onCameraMoveStarted(int reason);
	}

	public interface OnCameraIdleListener
	{
		void onCameraIdle();
	}
}
