/*
 * Runs a foreground Android service that holds one MQTT connection for the client app and turns
 * incoming JSON commands into local broadcasts. onStartCommand builds the client topic and a
 * random client id from the stored account and then connects. connectComplete subscribes to the
 * client topic and announces the connection, and connectionLost announces the drop. Bound
 * components call the public methods to follow a request, a service or drivers' geolocation
 * topics, each built from the core database name string, a kind segment and an id. Nearby-driver
 * subscriptions are tracked in a shared, synchronized id list and changed by background tasks, and
 * most ride events drop them all before their broadcast goes out.
 */
package com.torbelor.tismartcab.client.data.datasource.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.account.AccountAccountDataStore;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.AccountDataStore;
import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONException;
import org.json.JSONObject;

public class MqttService extends Service implements MqttCallbackExtended {
    /**
     * Returned by onBind, so a component bound in the same process can call the service's public
     * methods directly on the instance.
     */
    public class MqttServiceBinder extends Binder {
        public MqttService getService() {
            return MqttService.this;
        }
    }

    /**
     * Replaces the whole set of nearby-driver subscriptions with the ids passed to execute.
     */
    private class SubscribeFromNearDriversGeolocationTask extends AsyncTask<List<Integer>, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the thread that called execute. It queues the drop-all task, which copies
            // the current list at queue time, so the previous drivers get unsubscribed. With
            // AsyncTask's default serial executor, that task also finishes before this task's
            // background work starts.
            unsubscribeFromNearDriversGeolocation(null);
            // Emptied here so the ids added in the background become the only tracked ones.
            clearDriverIds();
        }

        @Override
        protected Void doInBackground(List<Integer>... params) {
            // With no list passed there is nothing to subscribe; the tracked list stays empty
            // after onPreExecute.
            if (params == null || params.length < 1)
                return null;
            try {
                for (Integer driverId : params[0]) {
                    // A driver id of 0 is skipped: it is never subscribed and never tracked.
                    if (driverId.equals(0) == true)
                        continue;
                    // For driver 42 this gives the database_name_core string followed by
                    // /geolocation/42. This local copy is only logged, and the same topic is built
                    // again for the call.
                    String TOPIC_GEOLOCATION = String.format(Locale.US,
                            "%1$s/geolocation/%2$s",
                            getString(R.string.database_name_core),
                            String.valueOf(driverId));
                    Log.d("mqtt", "geolocation -> " + TOPIC_GEOLOCATION);
                    try {
                        // An id is tracked only after subscribe returned without an exception on a
                        // connected client. Ids sent while disconnected are silently dropped.
                        if (mMqttClient != null && mMqttClient.isConnected() == true) {
                            mMqttClient.subscribe(String.format(Locale.US,
                                    "%1$s/geolocation/%2$s",
                                    getString(R.string.database_name_core),
                                    String.valueOf(driverId)));
                            // Locked because the list is also read and cleared from the caller's
                            // thread and from the MQTT callback thread.
                            synchronized (mLstDriverId) {
                                mLstDriverId.add(driverId);
                            }
                        }
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Catches anything else thrown while looping, for example by a null element, so
                // the task ends quietly and keeps the ids added so far.
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Drops geolocation subscriptions for a fixed list of driver ids in the background and keeps
     * the tracked list in step.
     */
    private class UnsubscribeFromNearDriversGeolocationTask extends AsyncTask<Object, Void, Void> {

        // params[0]: whether all tracked drivers are being dropped; params[1]: the driver ids to unsubscribe
        @Override
        protected Void doInBackground(Object... params) {
            // The list is a copy made by unsubscribeFromNearDriversGeolocation, so later changes
            // to mLstDriverId cannot disturb this loop.
            List<Integer> mDriversId = (List<Integer>) params[1];
            try {
                for (Integer driverId : mDriversId) {
                    if (driverId.equals(0) == true)
                        continue;
                    String TOPIC_GEOLOCATION = String.format(Locale.US,
                            "%1$s/geolocation/%2$s",
                            getString(R.string.database_name_core),
                            String.valueOf(driverId));
                    Log.d("mqtt", "geolocation -> " + TOPIC_GEOLOCATION);
                    try {
                        if (mMqttClient != null && mMqttClient.isConnected() == true) {
                            mMqttClient.unsubscribe(String.format(Locale.US,
                                    "%1$s/geolocation/%2$s",
                                    getString(R.string.database_name_core),
                                    String.valueOf(driverId)));
                            // In drop-all mode, ids are not removed one by one; the whole list is
                            // cleared after the loop instead.
                            if ((Boolean) params[0]) continue;
                            synchronized (mLstDriverId) {
                                // Removes only the first matching entry. For example, [7, 9, 7]
                                // with driver 7 becomes [9, 7].
                                for (int idx = 0; idx < mLstDriverId.size(); idx++) {
                                    if (mLstDriverId.get(idx).equals(driverId)) {
                                        mLstDriverId.remove(idx);
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }
                // The list is cleared even when some unsubscribes failed or the client was
                // disconnected. It is skipped only if an unexpected exception ends the loop first.
                if ((Boolean) params[0])
                    clearDriverIds();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Topic shapes used throughout: %1$s is the database_name_core string and %2$s the numeric id.
     */
    private final String TOPIC_GEOLOCATION = "%1$s/geolocation/%2$s";
    private final String TOPIC_SERVICE = "%1$s/service/%2$s";

    private final String TOPIC_REQUEST = "%1$s/request/%2$s";
    /**
     * Set by initData to the client's own topic; account 15 gives the core name followed by
     * /client/15. It is subscribed on every connect and reconnect.
     */
    private String TOPIC_CLIENT;
    private final String BROKER = "tcp://mqtt01.broker.example:1883";

    /**
     * MQTT client id. A new random UUID is made on every start command, so each start appears to
     * the broker as a new client.
     */
    private String PERSON_ID;

    /**
     * Values of the cmd field in incoming messages. The same strings serve as local broadcast
     * actions, so receivers register for these constants.
     */
    public static final String CMD_UPDATE_GEOLOCATION = "upd-geo";
    public static final String CMD_REQUEST_DRIVER_CANCELLED = "req-requestcancelledbydriver";
    public static final String CMD_REQUEST_DRIVER_APPLIED = "req-driverapplied";
    public static final String CMD_SERVICE_CANCEL = "srv-cancel";
    public static final String CMD_SERVICE_CANCEL_ADMIN = "srv-cancel-admin";
    public static final String CMD_SERVICE_CLIENT_ON_BOARD = "srv-clientonboard";
    public static final String CMD_SERVICE_ARRIVE_TO_PICKUP = "srv-arrived2pickup";
    public static final String CMD_CAB_SESSION_CLOSE = "cab-sessionclose";
    public static final String CMD_SERVICE_RIDE_ENDED = "srv-rideended";
    public static final String CMD_CLIENT_ASSIGNED_FROM_WEB = "cli-assingnedfromweb";
    public static final String CMD_CLIENT_LAST_SERVICE_COST = "cli-lastservicecost";
    public static final String CMD_CLIENT_SETTINGS_UPDATED = "cli-settingsupdated";
    public static final String CMD_SERVICE_TRANSFER = "srv-transferservice";
    public static final String CMD_CLIENT_UNASSIGNEDSERVICE = "cli-unassignedservice";

    /**
     * Actions broadcast on connection changes; they are not expected from the broker.
     */
    public static final String CMD_SYSTEM_DISCONNECTED = "act-system-disconnected";
    public static final String CMD_SYSTEM_CONNECTED = "act-system-connected";

    private NotificationManager mNotificationManager;

    /**
     * Recreated by initMqtt after releaseMqttClient has disconnected and closed the previous
     * instance.
     */
    private MqttClient mMqttClient;
    /**
     * In-memory persistence, so pending QoS state is lost with the process.
     */
    private final MemoryPersistence mMemoryPersistence = new MemoryPersistence();
    private final MqttConnectOptions mMqttConnectOptions = new MqttConnectOptions();

    /**
     * Driver ids with a live nearby geolocation subscription. Every access synchronizes on the
     * list itself.
     */
    private final ArrayList<Integer> mLstDriverId = new ArrayList<>();

    private IBinder mMqttServiceBinder = new MqttServiceBinder();

    /**
     * Keys of the incoming JSON: cmd selects the action, and data is an object forwarded whole as
     * a string extra.
     */
    private final String MQTT_MESSAGE_CMD = "cmd";
    private final String MQTT_MESSAGE_DATA = "data";
    private final String MQTT_MESSAGE_DATA_SERVICEID = "serviceid";
    private final String MQTT_MESSAGE_DATA_REQUESTID = "requestid";
    private final String MQTT_MESSAGE_DATA_DRIVERID = "driverid";
    private final String MQTT_MESSAGE_DATA_DEVICETOKENID = "devicetokenid";

    /**
     * Static, so the flag is shared across service instances. connectComplete sets it to true;
     * release and connection loss set it to false.
     */
    private static boolean isConnected = false;

    /**
     * Fixed once per instance: a persistent session (clean session off) and Paho's automatic
     * reconnect. The automatic reconnect is what makes connectComplete run again after a drop.
     */
    public MqttService() {
        mMqttConnectOptions.setUserName("MQTT_USERNAME");
        mMqttConnectOptions.setPassword("MQTT_PASSWORD".toCharArray());
        mMqttConnectOptions.setCleanSession(false);
        mMqttConnectOptions.setAutomaticReconnect(true);
    }

    private void initMqtt() {
        // Releases any earlier client first, so repeated start commands never leave two clients
        // connected.
        releaseMqttClient();
        try {
            mMqttClient = new MqttClient(BROKER, PERSON_ID, mMemoryPersistence);
            mMqttClient.setCallback(this);
            try {
                // MqttClient is synchronous: connect blocks the calling thread until it succeeds
                // or throws.
                mMqttClient.connect(mMqttConnectOptions);
            } catch (MqttException e) {
                e.printStackTrace();
                // A single retry through reconnect. If the retry also throws, the outer catch logs
                // it and the service keeps running without a connection.
                mMqttClient.reconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void releaseMqttClient() {
        // Cleared first so isConnected reports false even if disconnect or close throws.
        isConnected = false;
        if (mMqttClient == null)
            return;
        try {
            if (mMqttClient.isConnected() == true)
                mMqttClient.disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        // A separate try block, so close is still attempted when disconnect failed.
        try {
            mMqttClient.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private void clearDriverIds() {
        synchronized (mLstDriverId) {
            mLstDriverId.clear();
        }
    }

    private void initData() {
        // Without a signed-in account the service stops itself, because the topic and client id
        // below come from the account and core name.
        if (ClientApplication.getAccount() == null) {
            stopSelf();
            return;
        }
        TOPIC_CLIENT = String.format(Locale.US, "%1$s/client/%2$s",
                getString(R.string.database_name_core),
                String.valueOf(ClientApplication.getAccount().getAccountId()));

        // Produces the core name string, then -CLIENT-, then a fresh random UUID.
        PERSON_ID = getString(R.string.database_name_core) + "-CLIENT-" + UUID.randomUUID().toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the status notification shown since startForeground.
        if (mNotificationManager != null)
            mNotificationManager.cancel(NOTIFICATION_ID);

        if (mMqttClient != null && mMqttClient.isConnected() == true) {
            try {
                // Queues removal of all tracked driver subscriptions before the explicit
                // disconnect; releaseMqttClient then closes the client.
                unsubscribeFromNearDriversGeolocation(null);
                mMqttClient.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        releaseMqttClient();
    }

    private final static int NOTIFICATION_ID = 5001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Kept in a field because the MQTT callbacks later update the same notification through
        // it.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The service goes foreground before initData and the blocking connect, so its status
        // notification is showing while they run.
        startForeground(NOTIFICATION_ID, createNotification("Conectando a nuestra red ... "));
        // initData must run before initMqtt: the client id is needed to create the client, and
        // TOPIC_CLIENT is needed by connectComplete.
        initData();
        initMqtt();
        // START_STICKY lets the system recreate the service after it is killed. The restart runs
        // this method again, which builds a new client id and connection.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mMqttServiceBinder;
    }

    @Override
    public void connectionLost(Throwable cause) {
        MqttException ex = (MqttException) cause;
        Log.d("mqtt", "ex -> " + ex.getReasonCode() + " - " + ex.getMessage());

        // Reuses NOTIFICATION_ID, so the ongoing notification's text is replaced instead of a
        // second one being posted.
        if (mNotificationManager != null)
            mNotificationManager.notify(NOTIFICATION_ID, createNotification("No estas conectado a nuestra red, compruebe su conexión"));

        isConnected = false;

        Intent intent = new Intent();
        intent.setAction(CMD_SYSTEM_DISCONNECTED);
        // LocalBroadcastManager delivers only to receivers inside this app's process.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private Notification createNotification(String message) {
        // Posted on the channel-services channel as an ongoing high-priority notification. A
        // different small icon is chosen below Lollipop.
        return new NotificationCompat.Builder(this, "channel-services")
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message)
                .setSmallIcon(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? R.mipmap.ic_noti_cliente : R.mipmap.ic_noti_cliente_blanco)
                .setOngoing(true)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .build();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        Log.d("mqtt", "MA - Topic -> " + topic);
        // A null message is logged by topic only and then ignored.
        if (message == null)
            return;

        Log.d("mqtt", "MA - Message -> " + new String(message.getPayload()));
        try {
            // The payload is decoded with the platform default charset and parsed as JSON.
            // Malformed JSON or a missing cmd throws JSONException, which is logged, and nothing
            // is broadcast.
            JSONObject jsonObject = new JSONObject(new String(message.getPayload()));
            Intent intentBroadcastReceiver = null;
            String cmd = jsonObject.getString(MQTT_MESSAGE_CMD);
            switch (cmd) {
                // Geolocation updates are only forwarded; subscriptions are left as they are.
                case CMD_UPDATE_GEOLOCATION:
                    intentBroadcastReceiver = new Intent();
                    intentBroadcastReceiver.setAction(CMD_UPDATE_GEOLOCATION);
                    break;
                case CMD_SERVICE_CANCEL:
                    // Passes the live list: if it is empty, every tracked driver is dropped;
                    // otherwise a copy of those ids is dropped. The list is cleared right after,
                    // and unsubscribeFromService below queues another drop-all.
                    unsubscribeFromNearDriversGeolocation(mLstDriverId);
                    clearDriverIds();
                    intentBroadcastReceiver = new Intent();
                    // Leaves the service and driver topics named in data. Both ids are required;
                    // if either is missing, JSONException ends handling with no broadcast.
                    unsubscribeFromService(jsonObject.getJSONObject(MQTT_MESSAGE_DATA).getInt(MQTT_MESSAGE_DATA_SERVICEID));
                    unsubscribeFromUpdateGeolocation(jsonObject.getJSONObject(MQTT_MESSAGE_DATA).getInt(MQTT_MESSAGE_DATA_DRIVERID));
                    // Picks the action: clientCancelled false gives CMD_SERVICE_CANCEL, true
                    // returns without a broadcast, and an absent or null flag gives
                    // CMD_SERVICE_CANCEL_ADMIN.
                    if (jsonObject.getJSONObject(MQTT_MESSAGE_DATA).has("clientCancelled") == true &&
                            jsonObject.getJSONObject(MQTT_MESSAGE_DATA).isNull("clientCancelled") == false) {
                        if (jsonObject.getJSONObject(MQTT_MESSAGE_DATA).getBoolean("clientCancelled") == true)
                            return;
                        intentBroadcastReceiver.setAction(CMD_SERVICE_CANCEL);
                    } else {
                        intentBroadcastReceiver.setAction(CMD_SERVICE_CANCEL_ADMIN);
                    }
                    break;
                case CMD_SERVICE_ARRIVE_TO_PICKUP:
                    unsubscribeFromNearDriversGeolocation(null);
                    clearDriverIds();
                    intentBroadcastReceiver = new Intent();
                    intentBroadcastReceiver.setAction(CMD_SERVICE_ARRIVE_TO_PICKUP);
                    break;
                case CMD_SERVICE_CLIENT_ON_BOARD:
                    unsubscribeFromNearDriversGeolocation(null);
                    clearDriverIds();
                    intentBroadcastReceiver = new Intent();
                    intentBroadcastReceiver.setAction(CMD_SERVICE_CLIENT_ON_BOARD);
                    break;
                case CMD_CAB_SESSION_CLOSE:
                    unsubscribeFromNearDriversGeolocation(mLstDriverId);
                    clearDriverIds();
                    // Broadcasts only when closeSession removed the local session; otherwise this
                    // command ends silently.
                    if (closeSession(jsonObject.getJSONObject(MQTT_MESSAGE_DATA))) {
                        intentBroadcastReceiver = new Intent();
                        intentBroadcastReceiver.setAction(CMD_CAB_SESSION_CLOSE);
                    }
                    break;
                case CMD_SERVICE_RIDE_ENDED:
                    unsubscribeFromNearDriversGeolocation(null);
                    clearDriverIds();
                    intentBroadcastReceiver = new Intent();
                    intentBroadcastReceiver.setAction(CMD_SERVICE_RIDE_ENDED);
                    break;
                case CMD_REQUEST_DRIVER_APPLIED:
                    unsubscribeFromNearDriversGeolocation(null);
                    clearDriverIds();
                    intentBroadcastReceiver = new Intent();
                    intentBroadcastReceiver.setAction(CMD_REQUEST_DRIVER_APPLIED);
                    break;
                case CMD_REQUEST_DRIVER_CANCELLED:
                    unsubscribeFromNearDriversGeolocation(null);
                    clearDriverIds();
                    intentBroadcastReceiver = new Intent();
                    intentBroadcastReceiver.setAction(CMD_REQUEST_DRIVER_CANCELLED);
                    break;
                case CMD_CLIENT_ASSIGNED_FROM_WEB:
                    unsubscribeFromNearDriversGeolocation(null);
                    clearDriverIds();
                    intentBroadcastReceiver = new Intent();
                    intentBroadcastReceiver.setAction(CMD_CLIENT_ASSIGNED_FROM_WEB);
                    // Follows the assigned service's topic. subscribeToService also drops
                    // nearby-driver subscriptions on its way.
                    subscribeToService(jsonObject.getJSONObject(MQTT_MESSAGE_DATA).getInt(MQTT_MESSAGE_DATA_SERVICEID));
                    break;
                case CMD_CLIENT_LAST_SERVICE_COST:
                    unsubscribeFromNearDriversGeolocation(null);
                    clearDriverIds();
                    intentBroadcastReceiver = new Intent();
                    intentBroadcastReceiver.setAction(CMD_CLIENT_LAST_SERVICE_COST);
                    break;
                // Settings updates, like unassigned-service notices, leave all subscriptions
                // untouched.
                case CMD_CLIENT_SETTINGS_UPDATED:
                    intentBroadcastReceiver = new Intent();
                    intentBroadcastReceiver.setAction(CMD_CLIENT_SETTINGS_UPDATED);
                    break;
                case CMD_SERVICE_TRANSFER:
                    unsubscribeFromNearDriversGeolocation(null);
                    clearDriverIds();
                    intentBroadcastReceiver = new Intent();
                    intentBroadcastReceiver.setAction(CMD_SERVICE_TRANSFER);
                    break;
                case CMD_CLIENT_UNASSIGNEDSERVICE:
                    intentBroadcastReceiver = new Intent();
                    intentBroadcastReceiver.setAction(CMD_CLIENT_UNASSIGNEDSERVICE);
                    break;
            }
            // A cmd not matched above leaves the intent null and is ignored. data must be a JSON
            // object, and it is passed on in string form under the data extra.
            if (intentBroadcastReceiver != null) {
                intentBroadcastReceiver.putExtra(MQTT_MESSAGE_DATA, jsonObject.getJSONObject(MQTT_MESSAGE_DATA).toString());
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentBroadcastReceiver);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This service never publishes, so there are no delivery acknowledgements to handle.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }

    /**
     * Paho calls this after the first connect and after each automatic reconnect, when reconnect
     * is true. The client topic is subscribed every time, and the connected flag, notification and
     * broadcast are updated only if that subscribe succeeds.
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        try {
            mMqttClient.subscribe(TOPIC_CLIENT);
            if (mNotificationManager != null)
                mNotificationManager.notify(NOTIFICATION_ID, createNotification("Estas conectado a nuestra red"));

            isConnected = true;

            Intent intent = new Intent();
            intent.setAction(CMD_SYSTEM_CONNECTED);

            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the device token in the message with this device's ANDROID_ID. When they differ,
     * the stored account is removed and true is returned. When they match, nothing changes and the
     * result is false.
     */
    private boolean closeSession(JSONObject jsonData) {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        if (jsonData.optString(MQTT_MESSAGE_DATA_DEVICETOKENID).equals(deviceId) == false) {

            AccountDataStore dataStore = new AccountAccountDataStore(getApplicationContext());

            try {
                if (dataStore.isAccountExist()) {
                    dataStore.removerAccount();
                }
            } catch (AccountException e) {
                e.printStackTrace();
            }

            // Returned even when removing the account threw, so the close broadcast is still sent.
            return true;
        }
        return false;
    }

    /**
     * Follows a request's topic; request 8 gives the core name followed by /request/8. Every
     * nearby-driver subscription is dropped first. Nothing happens without a connected client, and
     * a failing subscribe is only logged.
     */
    public void subscribeToRequest(int requestId) {
        unsubscribeFromNearDriversGeolocation(null);
        clearDriverIds();
        Log.d("mqtt", "subscribeToRequest -> " + String.format(Locale.US,
                "%1$s/request/%2$s",
                getString(R.string.database_name_core),
                String.valueOf(requestId)));
        try {
            if (mMqttClient != null && mMqttClient.isConnected() == true) {
                mMqttClient.subscribe(String.format(Locale.US,
                        "%1$s/request/%2$s",
                        getString(R.string.database_name_core),
                        String.valueOf(requestId)));
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops following a request topic after dropping nearby-driver subscriptions. It does nothing
     * while the client is disconnected.
     */
    public void unsubscribeFromRequest(int requestId) {
        unsubscribeFromNearDriversGeolocation(null);
        clearDriverIds();
        Log.d("mqtt", "unsubscribeFromRequest -> " + String.format(Locale.US,
                "%1$s/request/%2$s",
                getString(R.string.database_name_core),
                String.valueOf(requestId)));
        try {
            if (mMqttClient != null && mMqttClient.isConnected() == true) {
                mMqttClient.unsubscribe(String.format(Locale.US,
                        "%1$s/request/%2$s",
                        getString(R.string.database_name_core),
                        String.valueOf(requestId)));
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows a service topic, such as the core name followed by /service/3 for service 3.
     * Nearby-driver subscriptions are dropped first, as with requests.
     */
    public void subscribeToService(int serviceId) {
        unsubscribeFromNearDriversGeolocation(null);
        clearDriverIds();
        Log.d("mqtt", "subscribeToService -> " + String.format(Locale.US,
                "%1$s/service/%2$s",
                getString(R.string.database_name_core),
                String.valueOf(serviceId)));
        try {
            if (mMqttClient != null && mMqttClient.isConnected() == true) {
                mMqttClient.subscribe(String.format(Locale.US,
                        "%1$s/service/%2$s",
                        getString(R.string.database_name_core),
                        String.valueOf(serviceId)));
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops following a service topic, dropping nearby-driver subscriptions first. Failures are
     * only logged.
     */
    public void unsubscribeFromService(int serviceId) {
        unsubscribeFromNearDriversGeolocation(null);
        clearDriverIds();
        Log.d("mqtt", "unsubscribeFromService -> " + String.format(Locale.US,
                "%1$s/service/%2$s",
                getString(R.string.database_name_core),
                String.valueOf(serviceId)));
        try {
            if (mMqttClient != null && mMqttClient.isConnected() == true) {
                mMqttClient.unsubscribe(String.format(Locale.US,
                        "%1$s/service/%2$s",
                        getString(R.string.database_name_core),
                        String.valueOf(serviceId)));
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows one driver's geolocation without adding the id to mLstDriverId. The nearby-driver
     * drop-all calls therefore leave this subscription in place; unsubscribeFromUpdateGeolocation
     * removes it.
     */
    public void subscribeToUpdateGeolocation(int driverId) {
        Log.d("mqtt", "subscribeToUpdateGeolocation -> " + String.format(Locale.US,
                "%1$s/geolocation/%2$s",
                getString(R.string.database_name_core),
                String.valueOf(driverId)));
        try {
            if (mMqttClient != null && mMqttClient.isConnected() == true) {
                mMqttClient.subscribe(String.format(Locale.US,
                        "%1$s/geolocation/%2$s",
                        getString(R.string.database_name_core),
                        String.valueOf(driverId)));
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops one driver's geolocation topic. The tracked nearby-driver list is not touched.
     */
    public void unsubscribeFromUpdateGeolocation(int driverId) {
        Log.d("mqtt", "unsubscribeFromUpdateGeolocation -> " + String.format(Locale.US,
                "%1$s/geolocation/%2$s",
                getString(R.string.database_name_core),
                String.valueOf(driverId)));
        try {
            if (mMqttClient != null && mMqttClient.isConnected() == true) {
                mMqttClient.unsubscribe(String.format(Locale.US,
                        "%1$s/geolocation/%2$s",
                        getString(R.string.database_name_core),
                        String.valueOf(driverId)));
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asynchronous: this returns before any subscribe is made, and isConnected is checked later,
     * per id, in the background.
     */
    public void subscribeToNearDriversGeolocation(List<Integer> mDriversId) {
        new SubscribeFromNearDriversGeolocationTask().execute(mDriversId);
    }

    /**
     * A null or empty list means dropping every tracked driver, using a snapshot of mLstDriverId
     * taken under its lock. Otherwise only the given ids are dropped and then removed from the
     * tracked list.
     */
    public void unsubscribeFromNearDriversGeolocation(List<Integer> mDriversId) {
        synchronized (mLstDriverId) {
            boolean shouldExecuteForAll = mDriversId == null || mDriversId.isEmpty();
            // the background task gets its own copy, since callers clear mLstDriverId right after
            new UnsubscribeFromNearDriversGeolocationTask().execute(shouldExecuteForAll, shouldExecuteForAll ? mLstDriverId.clone() : new ArrayList<>(mDriversId));
        }
    }

    /**
     * Reads the static flag, so it reflects the latest connect, loss or release from any instance.
     */
    public boolean isConnected() {
        return this.isConnected;
    }

}
