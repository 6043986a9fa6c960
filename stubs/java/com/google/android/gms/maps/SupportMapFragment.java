// Stand-in for Google Play services' maps: SupportMapFragment, a support-library fragment whose view is a plain FrameLayout and whose getMapAsync hands out its GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The map is made with the view; callbacks asked for before that wait for it. Each callback is
 * called on the main looper, never inside getMapAsync.
 */
public class SupportMapFragment extends Fragment
{
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final List<OnMapReadyCallback> mPendingCallbacks = new ArrayList<>();
	private GoogleMap mGoogleMap;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		FrameLayout mapView = new FrameLayout(inflater.getContext());
		mGoogleMap = new GoogleMap(mapView);
		for (OnMapReadyCallback callback : mPendingCallbacks)
		{
			deliver(callback);
		}
		mPendingCallbacks.clear();
		return mapView;
	}

	@Override
	public void onDestroyView()
	{
		mGoogleMap = null;
		super.onDestroyView();
	}

	public void getMapAsync(OnMapReadyCallback callback)
	{
		if (mGoogleMap == null)
		{
			mPendingCallbacks.add(callback);
		}
		else
		{
			deliver(callback);
		}
	}

	private void deliver(final OnMapReadyCallback callback)
	{
		final GoogleMap googleMap = mGoogleMap;
		mMainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				callback.onMapReady(googleMap);
			}
		});
	}
}
