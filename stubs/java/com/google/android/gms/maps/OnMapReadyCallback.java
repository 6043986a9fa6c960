// Stand-in for Google Play services' maps: OnMapReadyCallback, told when SupportMapFragment.getMapAsync has a GoogleMap.
package com.google.android.gms.maps;

public interface OnMapReadyCallback
{
	void onMapReady(GoogleMap googleMap);
}
