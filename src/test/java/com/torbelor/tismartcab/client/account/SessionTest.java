/*
 * Covers the signed-in session. A stored account skips the login screen on the next launch.
 * Logging out from the drawer, a session-close command over the MQTT broker, or a push carrying
 * IdPush 5 each remove the account from AccountManager and go back through the splash to login.
 * The last test starts the instance-id service and checks that the new push token reaches both the
 * app's preferences and the server's account record.
 */
package com.torbelor.tismartcab.client.account;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.datasource.services.FirebaseService;
import com.torbelor.tismartcab.client.data.datasource.services.MyFirebaseInstanceIDService;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.login.view.activities.LoginActivity;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.profile.view.activities.ProfileActivity;
import com.torbelor.tismartcab.client.presentation.profile.view.activities.ProfileEditActivity;
import com.torbelor.tismartcab.client.presentation.splash.view.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import static com.torbelor.tismartcab.client.account.Accounts.CARLOS;
import static com.torbelor.tismartcab.client.account.Accounts.CARLOS_PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionTest
{
	@Test
	public void aStoredAccountOpensMainWithoutTheLoginScreen() throws Exception
	{
		Phone.signIn(CARLOS, CARLOS_PASSWORD);
		Phone phone = Phone.launch();
		// login latches true if LoginActivity is ever in front during the wait, even briefly.
		// compareAndSet only writes while it is false, so a login screen that later gives way to
		// Main still fails the test.
		AtomicBoolean login = new AtomicBoolean();
		phone.runUntil(() ->
		{
			login.compareAndSet(false, phone.front instanceof LoginActivity);
			return login.get() || phone.front instanceof MainActivity;
		}, 30000);
		assertTrue(phone.front instanceof MainActivity);
		assertFalse(login.get());
		assertEquals(CARLOS, ClientApplication.getAccount().getEmail());
	}

	@Test
	public void loggingOutReturnsToLoginAndTheNextSessionStartsAgain() throws Exception
	{
		Phone phone = Phone.signIn(CARLOS, CARLOS_PASSWORD);
		Accounts.drawer(phone, R.id.navMenuLogout);
		// Logging out passes through SplashActivity before LoginActivity, so both are awaited in
		// that order.
		phone.waitFor(SplashActivity.class);
		phone.waitFor(LoginActivity.class);
		assertEquals(0, Accounts.onPhone().length);

		// Signing in again and relaunching must reach Main, showing the logout left nothing that
		// blocks a new session.
		Phone.signIn(CARLOS, CARLOS_PASSWORD);
		Phone.launch().waitFor(MainActivity.class);
	}

	@Test
	public void theServerClosesTheSessionOverMqttWhenAnotherDeviceSignsIn() throws Exception
	{
		// Taken before signing in so the flag sees the app's connection to the broker. The publish
		// below waits until it is true.
		AtomicBoolean connected = Phone.brokerConnected();
		Phone phone = Phone.signIn(CARLOS, CARLOS_PASSWORD);
		phone.runUntil(connected::get, 30000);
		// The command names another device token and goes to client/1001, the account id LoginTest
		// asserts for CARLOS.
		Phone.control("publish", "{\"topic\":\"client/1001\",\"cmd\":\"cab-sessionclose\",\"data\":{\"devicetokenid\":\"other\"}}");
		phone.runUntil(() -> Phone.dialogTexts().contains("Se ha cerrado su sesión en este dispositivo"), 30000);
		ShadowDialog.getLatestDialog().findViewById(R.id.btGenericConfirmationPositive).performClick();
		phone.waitFor(SplashActivity.class);
		phone.waitFor(LoginActivity.class);
		assertEquals(0, Accounts.onPhone().length);
	}

	@Test
	public void aLogOutPushRemovesTheAccountAndReturnsToTheSplash() throws Exception
	{
		Phone phone = Phone.signIn(CARLOS, CARLOS_PASSWORD);
		Accounts.drawer(phone, R.id.navMenuProfile);
		ProfileActivity profile = phone.waitFor(ProfileActivity.class);
		// Waits for the edit button to be enabled before tapping it, so the push arrives while the
		// edit screen is in front.
		phone.runUntil(() -> profile.findViewById(R.id.btProfileEdit).isEnabled(), 30000);
		phone.click(R.id.btProfileEdit);
		phone.waitFor(ProfileEditActivity.class);
		// Delivers the push straight to FirebaseService as a messaging-event intent with IdPush
		// set to "5".
		RuntimeEnvironment.getApplication().startService(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
				.setClass(RuntimeEnvironment.getApplication(), FirebaseService.class).putExtra("IdPush", "5"));
		phone.waitFor(SplashActivity.class);
		phone.waitFor(LoginActivity.class);
		assertEquals(0, Accounts.onPhone().length);
	}

	@Test
	public void aRefreshedPushTokenIsKeptAndSentToTheServer() throws Exception
	{
		Phone phone = Phone.signIn(CARLOS, CARLOS_PASSWORD);
		RuntimeEnvironment.getApplication().startService(new Intent(FirebaseInstanceIdService.ACTION_INSTANCE_ID_EVENT)
				.setClass(RuntimeEnvironment.getApplication(), MyFirebaseInstanceIDService.class));
		String token = FirebaseInstanceId.getInstance().getToken();
		// The token must first be kept in the app's preferences; the server record's
		// notificationCode is then polled until it matches.
		phone.runUntil(() -> token.equals(ShareAppPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferenceToken()), 30000);
		phone.runUntil(() -> account().contains("\"notificationCode\":\"" + token + "\""), 30000);
	}

	/**
	 * Any exception from the control call is rethrown as an AssertionError, so it fails the test.
	 */
	private static String account()
	{
		try
		{
			return Phone.control("account", "{\"email\":\"" + CARLOS + "\"}");
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}
}
