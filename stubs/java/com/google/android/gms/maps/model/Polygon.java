// Stand-in for Google Play services' maps model: Polygon. The app only declares a field of this type and never draws one.
package com.google.android.gms.maps.model;

public final class Polygon
{
}
