// Stand-in for Google Play services' maps: MapFragment (framework-fragment map). The app only declares a field of this type; its map is SupportMapFragment.
package com.google.android.gms.maps;

import android.app.Fragment;

public class MapFragment extends Fragment
{
}
