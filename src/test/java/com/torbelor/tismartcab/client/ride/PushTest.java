package com.torbelor.tismartcab.client.ride;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.presentation.inbox.view.activities.InboxDetailActivity;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest
{
	/**
	 * Job 11: with the app in the background, a push of the ride posts its notice on the general channel, which
	 * opens the app; an inbox push posts its title and message, which open the message.
	 */
	@Test
	public void inTheBackgroundAPushPostsItsNotice() throws Exception
	{
		Phone phone = Phone.signIn(OnRide.newClient(), OnRide.PASSWORD);
		home(phone.front);
		push("IdPush", "1");
		phone.runUntil(() -> notice("El conductor ha cancelado el servicio") != null, 30000);
		Notification cancelled = notice("El conductor ha cancelado el servicio");
		assertEquals("Mi Red Taxi", cancelled.extras.getString(Notification.EXTRA_TITLE));
		assertNotNull(manager().getNotificationChannel(cancelled.getChannelId()));
		assertEquals(MainActivity.class.getName(), shadowOf(cancelled.contentIntent).getSavedIntent().getComponent().getClassName());

		push("IdPush", "11", "Push", "Promoción", "Message", "20 % en tu próximo viaje", "IdMessage", "7");
		phone.runUntil(() -> notice("20 % en tu próximo viaje") != null, 30000);
		Notification inbox = notice("20 % en tu próximo viaje");
		assertEquals("Promoción", inbox.extras.getString(Notification.EXTRA_TITLE));
		Intent[] opened = shadowOf(inbox.contentIntent).getSavedIntents();
		assertEquals("7", opened[opened.length - 1].getStringExtra(InboxDetailActivity.ARG_ID_MESSAGE));
	}

	/** Job 11: with the app in front, a push that rings plays the horn (at the phone's volume) and posts no notice. */
	@Test
	public void inFrontAPushRingsTheHorn() throws Exception
	{
		Phone phone = Phone.signIn(OnRide.newClient(), OnRide.PASSWORD);
		DataSource horn = DataSource.toDataSource(phone.front, Uri.parse("android.resource://" + phone.front.getPackageName() + "/2131623936"));
		ShadowMediaPlayer.addMediaInfo(horn, new ShadowMediaPlayer.MediaInfo());
		((AudioManager) phone.front.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

		push("IdPush", "1");
		phone.runUntil(() -> players.stream().anyMatch(player -> horn.equals(player.getDataSource())
				&& player.getState() == ShadowMediaPlayer.State.STARTED), 30000);
		assertNull(notice("El conductor ha cancelado el servicio"));
	}

	/** Job 11: GPS turned off posts GpsReceiver's warning, turned on again takes it away. */
	@Test
	public void turningGpsOffWarns() throws Exception
	{
		Phone phone = Phone.signIn(OnRide.newClient(), OnRide.PASSWORD);
		LocationManager location = (LocationManager) phone.front.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		phone.runUntil(() -> notifications().getNotification(71) != null, 30000);
		Notification warning = notifications().getNotification(71);
		assertEquals("GPS desactivado", warning.extras.getString(Notification.EXTRA_TEXT));
		assertNotNull(manager().getNotificationChannel(warning.getChannelId()));
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		phone.runUntil(() -> notifications().getNotification(71) == null, 30000);
	}

	/** Delivers a push as Android would: starts the service that filters MESSAGING_EVENT, with the data as string extras. */
	private static void push(String... data)
	{
		Application application = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(application.getPackageName());
		for (int i = 0; i < data.length; i += 2)
		{
			intent.putExtra(data[i], data[i + 1]);
		}
		ResolveInfo service = application.getPackageManager().resolveService(intent, 0);
		application.startService(intent.setClassName(application, service.serviceInfo.name));
	}

	/** The user presses Home: the activity in front is paused and stopped. */
	private static void home(Activity front)
	{
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(front);
		InstrumentationRegistry.getInstrumentation().callActivityOnStop(front);
	}

	/** The notice on the phone with that text, null when none. */
	private static Notification notice(String text)
	{
		return notifications().getAllNotifications().stream()
				.filter(notification -> text.equals(notification.extras.getString(Notification.EXTRA_TEXT))).findFirst().orElse(null);
	}

	private static NotificationManager manager()
	{
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static ShadowNotificationManager notifications()
	{
		return shadowOf(manager());
	}
}
