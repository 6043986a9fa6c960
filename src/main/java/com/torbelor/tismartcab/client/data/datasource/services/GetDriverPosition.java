/*
 * Runs one background thread for the life of the service. Every five seconds the thread asks
 * DriverDataRepository for the current driver of the signed-in account and rebroadcasts the result
 * locally under MqttService's geolocation action. onStartCommand creates the thread only once, and
 * onDestroy interrupts it. The loop sees that interrupt either at its condition or as an
 * InterruptedException from the sleep. The account is read from ClientApplication on each round,
 * so a round without an account only sleeps.
 */
package com.torbelor.tismartcab.client.data.datasource.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.torbelor.tismartcab.client.data.datasource.factory.DriverDataStoreFactory;
import com.torbelor.tismartcab.client.data.exception.DriverException;
import com.torbelor.tismartcab.client.data.mapper.DriverDataMapper;
import com.torbelor.tismartcab.client.data.repositories.DriverDataRepository;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * While it runs, asks the server every few seconds for the position of the driver of the
 * account's current service and hands it on as the local "upd-geo" broadcast, the same one the
 * MQTT service sends, with the JSON data (driverid, lat, long, rot) in the extra "data".
 */
public class GetDriverPosition extends Service implements Runnable {

    private static final String TAG = GetDriverPosition.class.getName();

    /**
     * Time, in milliseconds, between two requests.
     */
    private static final long INTERVAL = 5000;

    /**
     * Non-null from the first start until destroy. The null check in onStartCommand relies on
     * this, so repeated start commands never add a second poller.
     */
    private Thread pollThread;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (pollThread == null) {
            pollThread = new Thread(this);
            pollThread.start();
        }
        // When the system kills and recreates the service, the new instance has a null thread, so
        // the next start command begins polling again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (pollThread != null) {
            // Ends run either at the loop check or by making the sleep throw.
            pollThread.interrupt();
            pollThread = null;
        }
        super.onDestroy();
    }

    @Override
    public void run() {
        // Built on the poll thread, so the blocking repository call in each round stays off the
        // main thread.
        DriverDataRepository driverDataRepository = new DriverDataRepository(new DriverDataStoreFactory(this), new DriverDataMapper());
        while (!Thread.currentThread().isInterrupted()) {
            try {
                if (ClientApplication.getAccount() != null) {
                    DriverEntity driver = driverDataRepository.getCurrentPositionDriver(ClientApplication.getAccount().getEmail());
                    if (driver != null) {
                        JSONObject data = new JSONObject();
                        data.put("driverid", driver.getIdDriver());
                        data.put("lat", driver.getCurrentLocationLatitude());
                        data.put("long", driver.getCurrentLocationLongitude());
                        data.put("rot", driver.getRotation());
                        Intent intent = new Intent(MqttService.CMD_UPDATE_GEOLOCATION);
                        intent.putExtra("data", data.toString());
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    }
                }
            } catch (DriverException | JSONException e) {
                // A failed round is only logged. The loop still sleeps and tries again, so one
                // server error does not stop polling.
                Log.d(TAG, "GetCurrentPositionDriver -> " + e.getMessage());
            }
            try {
                Thread.sleep(INTERVAL);
            } catch (InterruptedException e) {
                // The exception clears the interrupt flag, so the loop check would not see it.
                // Returning here is what ends the thread.
                return;
            }
        }
    }
}
