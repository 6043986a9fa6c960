/*
 * Registers the two Android notification channels the app posts to, each with a localized name and
 * description from resources. NotificationChannel exists only from API 26, and TargetApi only
 * silences lint, so the SDK level must be checked before either method is called.
 */
package com.torbelor.tismartcab.client.presentation.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.torbelor.tismartcab.client.R;

public class NotificationChannelsUtils {

    /**
     * Channel IDs; a notification must be posted with the same string to land in the matching
     * channel.
     */
    public static final String CHANNEL_GENERAL = "channel-general";
    public static final String CHANNEL_SERVICES = "channel-services";

    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannelGeneral(Context context) {

        CharSequence name = context.getString(R.string.notification_channel_general_name);
        String description = context.getString(R.string.notification_channel_general_description);
        // Default importance lets general notifications make sound without popping up as heads-up
        // alerts.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(CHANNEL_GENERAL, name, importance);
        channel.setDescription(description);
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null manager means registration is skipped without any error.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannelServices(Context context) {
        CharSequence name = context.getString(R.string.notification_channel_services_name);
        String description = context.getString(R.string.notification_channel_services_description);
        // High importance lets service notifications appear as heads-up alerts.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(CHANNEL_SERVICES, name, importance);
        channel.setDescription(description);
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }


}
