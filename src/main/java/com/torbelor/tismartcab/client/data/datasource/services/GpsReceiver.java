/*
 * Reacts to a broadcast by checking, when an account exists, whether the GPS provider is on. When
 * it is off, it posts a notification with id 71 that opens the location settings. When it is on,
 * it cancels that same id.
 */
package com.torbelor.tismartcab.client.data.datasource.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.account.AccountAccountDataStore;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.AccountDataStore;

/**
 * Does things GPS related when its status is changed.
 */
public class GpsReceiver extends BroadcastReceiver {

  /**
   * If GPS is deactivated while an account exists, show a notification to turn it on.
   *
   * @param context The caller context.
   * @param intent The received intent.
   */
  @Override public void onReceive(Context context, Intent intent) {
    AccountDataStore accountDataStore = new AccountAccountDataStore(context);
    boolean accountExist;
    try {
      // Any exception from the account check or the system services is caught below and printed,
      // and nothing further happens.
      accountExist = accountDataStore.isAccountExist();

      if (accountExist) {
        LocationManager manager =
            (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Off posts the prompt under id 71; on cancels 71, the id setNotification uses, so turning
        // GPS back on clears the prompt, and cancelling when none is shown has no effect.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
          // GPS Off code here
          Log.d("GPS", "desactivado");
          this.setNotification(context);
        } else {
          Log.d("GPS", "Activado");
          NotificationManager notificationManager =
              (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
          notificationManager.cancel(71);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Set notification.
   *
   * @param context The caller context.
   */
  private void setNotification(Context context) {
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent every time the prompt is
    // posted.
    PendingIntent pendingIntent =
        PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            PendingIntent.FLAG_UPDATE_CURRENT);
    Uri alarmSound =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(context, "channel-general").setContentTitle(
            context.getString(R.string.app_name))
            .setContentText("GPS desactivado")
            .setSmallIcon(R.drawable.ic_gps_location_off)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .setSound(alarmSound)
            .setColor(Color.parseColor("#305C80"));

    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Posting again under 71 replaces the shown prompt rather than adding a second one.
    notificationManager.notify(71, builder.build());
  }
}
