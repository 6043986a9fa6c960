package com.torbelor.tismartcab.client.data.datasource.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

/**
 * Follows the device position through the LocationManager while it runs. Every fix is kept as the
 * display location and as ClientApplication.clientLocation, and is announced with the broadcast
 * "<package>.<intent_filter_broadcast>" carrying the extra type 1, which the splash waits for.
 * The last fix stays readable after the service stops.
 */
public class GpsService extends Service {

    private static final String TAG = GpsService.class.getName();

    /**
     * Shortest time, in milliseconds, between two updates of one provider.
     */
    private static final long MIN_TIME_UPDATES = 3000;

    /**
     * Value of the extra "type" sent with each new location.
     */
    public static final int TYPE_LOCATION = 1;

    private static volatile Location displayLocation;

    private LocationManager locationManager;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            updateLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Last known position of the device, or null while no fix has arrived yet.
     */
    public static Location getDisplayLocation() {
        return displayLocation;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            // A repeated start registers the listener again instead of twice.
            locationManager.removeUpdates(locationListener);
            Location lastLocation = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                locationManager.requestLocationUpdates(provider, MIN_TIME_UPDATES, 0, locationListener);
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                    lastLocation = location;
                }
            }
            if (lastLocation != null) {
                updateLocation(lastLocation);
            }
        } catch (SecurityException e) {
            // Without the location permission there is nothing to follow.
            Log.e(TAG, "Location permission not granted", e);
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    private void updateLocation(Location location) {
        displayLocation = location;
        ClientApplication.clientLocation = location;

        Intent intent = new Intent(getPackageName() + "." + getString(R.string.intent_filter_broadcast));
        intent.setPackage(getPackageName());
        intent.putExtra("type", TYPE_LOCATION);
        sendBroadcast(intent);
    }
}
