/*
 * Handles incoming FCM data messages, but only while an account exists on the device. The
 * message's IdPush code is mapped through FCMEnum to a handler that builds an Intent, which
 * onMessageReceived then broadcasts. Its action is the package name plus a per-event string
 * resource. Several handlers also alert the user through sendNotification, which posts a system
 * notification when the app is flagged as in background and otherwise may only play a sound.
 * LOG_OUT removes the account, and NEW_CONFIGURATION reloads ClientApplication.configuration, the
 * shared list that CourtesyTimeService reads. INBOX messages are stored in InboxPreferences and
 * get their own notification, which opens the message detail.
 */
package com.torbelor.tismartcab.client.data.datasource.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.FCMEnum;
import com.torbelor.tismartcab.client.data.datasource.account.AccountAccountDataStore;
import com.torbelor.tismartcab.client.data.datasource.factory.ConfigurationDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.preferences.InboxPreferences;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.data.exception.ConfigurationException;
import com.torbelor.tismartcab.client.data.mapper.ConfigurationDataMapper;
import com.torbelor.tismartcab.client.data.repositories.ConfigurationDataRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.inbox.view.activities.InboxActivity;
import com.torbelor.tismartcab.client.presentation.inbox.view.activities.InboxDetailActivity;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.utils.SoundUtil;

import java.util.Map;
import java.util.Random;

public class FirebaseService extends FirebaseMessagingService {

  /**
   * Key of the numeric event code in the FCM data map; the handlers also copy it as an int extra
   * under the same key.
   */
  private static final String ID_PUSH = "IdPush";

  @Override public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    Log.d("FCM_CLIENT ", remoteMessage.getData().toString());
    AccountAccountDataStore accountDs = new AccountAccountDataStore(this);
    try {
      // If account exist send the broadcast, or do nothing.
      if (accountDs.isAccountExist()) {
        this.sendBroadcast(parceDataFromFcm(remoteMessage.getData()));
      }
    } catch (AccountException e) {
      e.printStackTrace();
    }
  }

  private Intent parceDataFromFcm(Map<String, String> data) {
    // A missing IdPush becomes 0; a non-numeric value makes parseInt throw NumberFormatException,
    // which onMessageReceived does not catch.
    int pushId = data.containsKey(ID_PUSH) ? Integer.parseInt(data.get(ID_PUSH)) : 0;
    Intent intent;
    // Each case builds the Intent that onMessageReceived broadcasts; codes that match no listed
    // case fall to default and broadcast an Intent with no action.
    switch (FCMEnum.getFCMEnum(pushId)) {
      case DRIVER_CANCEL_SERVICE:
        intent = onDriverCancelService(data);
        break;
      case DRIVER_ARRIVED:
        intent = onDriverArrived(data);
        break;
      case CLIENT_ONBOARD:
        intent = onClientOnboard(data);
        break;
      case END_ROUTE:
        intent = onEndRoute(data);
        break;
      case LOG_OUT:
        intent = onLogOut(data);
        break;
      case CANCEL_RESERVE:
        intent = onCancelReserve(data);
        break;
      case DRIVER_UNASSIGNED:
        intent = onDriverUnassigned(data);
        break;
      case DRIVER_REASSIGNED:
        intent = onDriverReassigned(data);
        break;
      case NEW_CONFIGURATION:
        intent = onNewConfiguration(data);
        break;
      case WAITING_COSTS:
        intent = onWaitingCost(data);
        break;
      case INBOX:
        // The message is stored with its id, title and text before its notification is built.
        new InboxPreferences(this).addInbox(data.get("IdMessage"), data.get("Push"), data.get("Message"));
        createInboxNotification(data);
        // INBOX keeps the message and posts a notification; the returned Intent has no action and
        // no extras.
        intent = new Intent(); // Empty
        break;
      default:
        intent = new Intent();
        break;
    }
    return intent;
  }

  // -------------------------------------------------------------------------------------------
  // Notifications

  private void createInboxNotification(Map<String, String> data) {
    // The same sound URI as sendNotification, addressed through the android.resource scheme under
    // this app's package.
    Uri soundUri =
        Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/"
            + 2131623936);
    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    Intent resultIntent = InboxDetailActivity.newInstance(this, data.get("IdMessage"));
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
    // Builds the back stack from the declared parents of both inbox activities, then puts the
    // detail Intent on top; the notification opens that stack.
    stackBuilder.addParentStack(InboxActivity.class);
    stackBuilder.addParentStack(InboxDetailActivity.class);
    stackBuilder.addNextIntent(resultIntent);
    // The message id gives the request code, so each message's notification keeps its own
    // PendingIntent and opens that message.
    PendingIntent resultPendingIntent =
        stackBuilder.getPendingIntent(data.get("IdMessage").hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);

    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(this, "channel-general").setContentTitle(
            data.get("Push"))
            .setContentText(data.get("Message"))
            .setAutoCancel(true)
            .setSound(soundUri);
    notificationBuilder.setContentIntent(resultPendingIntent);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      notificationBuilder.setSmallIcon(R.mipmap.ic_noti_cliente_blanco);
    } else {
      notificationBuilder.setSmallIcon(R.mipmap.ic_noti_cliente);
    }
    // Random id from 1 to 1000, so a new inbox notification usually sits beside earlier ones; two
    // equal draws replace one another.
    notificationManager.notify(new Random().nextInt(1000) + 1, notificationBuilder.build());
    Log.d("Inbox", data.toString());
  }

  // Should ring the cell and send notification to notification center.
  private void sendNotification(int pushId, String message, boolean showSystemNotification,
      boolean ringSound) {
    Uri soundUri =
        Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/"
            + 2131623936);

    // In background a notification is posted, with sound only if ringSound is set; in foreground
    // nothing is posted, and SoundUtil.play runs only when ringSound is set.
    if (ShareAppPreferences.getInstance(getApplicationContext()).isInBackground()) {
      // SHOW SYSTEM NOTIFICATION
      Intent intent = new Intent(getApplicationContext(), MainActivity.class);
      // Request code 0 with FLAG_UPDATE_CURRENT, so every notification posted here shares one
      // PendingIntent that opens MainActivity.
      PendingIntent pendingIntent =
          PendingIntent.getActivity(getApplicationContext(), 0, intent,
              PendingIntent.FLAG_UPDATE_CURRENT);

      NotificationCompat.Builder notificationBuilder =
          new NotificationCompat.Builder(getApplicationContext(),
              "channel-general").setSmallIcon(R.mipmap.ic_noti_cliente)
              .setContentTitle(getApplicationContext().getString(R.string.app_name))
              .setContentText(message)
              .setAutoCancel(showSystemNotification)
              .setContentIntent(pendingIntent)
              .setColor(ContextCompat.getColor(FirebaseService.this, R.color.colorAccent));

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        // Replaces the icon set in the builder chain: the white icon from KitKat on.
        notificationBuilder.setSmallIcon(R.mipmap.ic_noti_cliente_blanco);
      } else {
        notificationBuilder.setSmallIcon(R.mipmap.ic_noti_cliente);
      }

      if (ringSound) {
        notificationBuilder.setSound(soundUri);
      }
      NotificationManager notificationManager =
          (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
      // pushId is the notification id, so a later push of the same event replaces the earlier
      // notification instead of stacking.
      notificationManager.notify(pushId, notificationBuilder.build());
    } else { // PLAYING SOUND ONLY
      if (ringSound)
        SoundUtil.play();
    }
  }
  // END Notifications
  //--------------------------------------------------------------------------------------------

  //--------------------------------------------------------------------------------------------
  // Actions
  private Intent onDriverCancelService(Map<String, String> data) {
    Intent intent = new Intent();
    // Every handler re-parses IdPush into an int extra and sets the action to the package name, a
    // dot and a per-event string resource.
    intent.putExtra(ID_PUSH, Integer.parseInt(data.get(ID_PUSH)));
    intent.setAction(getPackageName()
        + "."
        + getString(R.string.br_fcm_driver_cancel_service_action));
    sendNotification(Integer.parseInt(data.get(ID_PUSH)),
        this.getApplicationContext().getString(R.string.push_dialog_drivercancelservice_message),
        true, true);
    return intent;
  }

  private Intent onDriverArrived(Map<String, String> data) {
    Intent intent = new Intent();
    intent.putExtra(ID_PUSH, Integer.parseInt(data.get(ID_PUSH)));
    intent.setAction(getPackageName()
        + "."
        + getString(R.string.br_fcm_driver_arrived_action));
    // The only alerting handler that passes ringSound false: its notification is silent in
    // background, and nothing plays in foreground.
    sendNotification(Integer.parseInt(data.get(ID_PUSH)),
        this.getApplicationContext().getString(R.string.push_dialog_driverarrived_message), true,
        false);
    return intent;
  }

  private Intent onClientOnboard(Map<String, String> data) {
    // Client onboard, end route and waiting costs only broadcast and raise no notification or
    // sound.
    Intent intent = new Intent();
    intent.putExtra(ID_PUSH, Integer.parseInt(data.get(ID_PUSH)));
    intent.setAction(getPackageName()
        + "."
        + getString(R.string.br_fcm_client_onboard_action));
    return intent;
  }

  private Intent onEndRoute(Map<String, String> data) {
    Intent intent = new Intent();
    intent.putExtra(ID_PUSH, Integer.parseInt(data.get(ID_PUSH)));
    intent.setAction(getPackageName()
        + "."
        + getString(R.string.br_fcm_end_route_action));
    return intent;
  }

  private Intent onLogOut(Map<String, String> data) {
    AccountAccountDataStore accountDs = null;
    try {
      // The account is removed before the Intent is built and broadcast; a removal failure is
      // printed, and the logout broadcast and notification still follow.
      accountDs = new AccountAccountDataStore(getApplicationContext());
      accountDs.removerAccount();
    } catch (AccountException e) {
      e.printStackTrace();
    }
    Intent intent = new Intent();
    intent.putExtra(ID_PUSH, Integer.parseInt(data.get(ID_PUSH)));
    intent.setAction(getPackageName()
        + "."
        + getString(R.string.br_fcm_log_out_action));
    sendNotification(Integer.parseInt(data.get(ID_PUSH)),
        this.getApplicationContext().getString(R.string.push_dialog_logout_message), true, true);
    return intent;
  }

  private Intent onCancelReserve(Map<String, String> data) {
    Intent intent = new Intent();
    intent.putExtra(ID_PUSH, Integer.parseInt(data.get(ID_PUSH)));
    intent.setAction(getPackageName()
        + "."
        + getString(R.string.br_fcm_cancel_reserve_action));
    sendNotification(Integer.parseInt(data.get(ID_PUSH)),
        this.getApplicationContext().getString(R.string.push_dialog_cancelreserve_message), true,
        true);
    return intent;
  }

  private Intent onDriverUnassigned(Map<String, String> data) {
    Intent intent = new Intent();
    intent.putExtra(ID_PUSH, Integer.parseInt(data.get(ID_PUSH)));
    intent.setAction(getPackageName()
        + "."
        + getString(R.string.br_fcm_driver_unassigned_action));
    sendNotification(Integer.parseInt(data.get(ID_PUSH)),
        this.getApplicationContext().getString(R.string.push_dialog_driverunassigned_message), true,
        true);
    return intent;
  }

  private Intent onDriverReassigned(Map<String, String> data) {
    Intent intent = new Intent();
    intent.putExtra(ID_PUSH, Integer.parseInt(data.get(ID_PUSH)));
    intent.setAction(getPackageName()
        + "."
        + getString(R.string.br_fcm_driver_reassigned_action));
    sendNotification(Integer.parseInt(data.get(ID_PUSH)),
        this.getApplicationContext()
            .getString(R.string.push_dialog_driverreassigned_message), true, true);
    return intent;
  }

  private Intent onNewConfiguration(Map<String, String> data) {
    Intent intent = new Intent();
    intent.putExtra(ID_PUSH, Integer.parseInt(data.get(ID_PUSH)));
    intent.setAction(getPackageName()
        + "."
        + getString(R.string.br_fcm_new_configuration_action));
    // The shared configuration is reloaded synchronously before the Intent is returned, so the
    // broadcast goes out after the reload; on ConfigurationException the previous list stays.
    try {
      ClientApplication.configuration =
          new ConfigurationDataRepository(new ConfigurationDataStoreFactory(),
              new ConfigurationDataMapper()).getConfiguration();
    } catch (ConfigurationException e) {
      e.printStackTrace();
    }
    return intent;
  }

  private Intent onWaitingCost(Map<String, String> data) {
    Intent intent = new Intent();
    intent.putExtra(ID_PUSH, Integer.parseInt(data.get(ID_PUSH)));
    intent.setAction(getPackageName()
        + "."
        + getString(R.string.br_fcm_waiting_costs_action));
    return intent;
  }

  //Actions
  //--------------------------------------------------------------------------------------------
}
