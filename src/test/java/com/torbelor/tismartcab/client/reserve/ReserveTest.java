/*
 * Drives the signed-in app through three flows: reserving a taxi for later, opening and cancelling
 * the current reserve from the drawer, and refusing a past date or time. Each flow is checked on
 * screen and against GetCurrentReserveInformation on the server. Every test starts with
 * signInFresh, which registers a new account over REST and stores its email and id in static
 * fields. currentReserve and the reserve body of the second test read those fields. Each test sets
 * the JVM zone before it runs and restores it afterwards, because the dialog shows local times
 * while the server answer holds the zone-shifted ones.
 */
package com.torbelor.tismartcab.client.reserve;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.util.MyKeystoreProvider;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.reserve.view.dialog.CustomCalendarDialog;
import com.torbelor.tismartcab.client.presentation.reserve.view.dialog.ReserveDetailDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reserving a taxi for later from the drawer (the phone in Lima, UTC-5; the server keeps UTC), seeing and
 * cancelling the current reserve.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveTest
{
	/**
	 * Set by signInFresh and read by currentReserve and by the second test's reserve body, so a
	 * test must sign in before using either.
	 */
	static String email;
	static int clientId;
	/**
	 * Counts the accounts made in this JVM. It is added into the cellphone so that two sign-ins
	 * close in time still get different numbers.
	 */
	private static int accounts;

	/**
	 * The JVM default zone found before the test, put back by restoreZone.
	 */
	private TimeZone zone;

	@Before
	public void phoneInLima()
	{
		zone = TimeZone.getDefault();
		// Calendar.getInstance and every SimpleDateFormat made here without a zone follow this
		// default, so the expected texts are Lima texts.
		TimeZone.setDefault(TimeZone.getTimeZone("America/Lima"));
	}

	@After
	public void restoreZone()
	{
		// The default zone is JVM-wide; without this, later test classes in the same run would
		// keep Lima.
		TimeZone.setDefault(zone);
	}

	@Test
	public void aReserveForTomorrowEveningShowsTheChosenLocalDateAndTime() throws Exception
	{
		Phone phone = signInFresh();
		Dialog calendar = openCalendar(phone);
		Calendar tomorrow = Calendar.getInstance();
		// Only the day moves here; the hour comes from the clock below.
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		pick(calendar, tomorrow);
		TimePicker clock = calendar.findViewById(R.id.custom_time_picker);
		clock.setHour(21);
		clock.setMinute(30);
		click(calendar, R.id.bt_accept);
		phone.runUntil(() -> dialog(phone.front, ReserveDetailDialog.TAG) != null, 30000);
		Dialog detail = dialog(phone.front, ReserveDetailDialog.TAG);
		// The detail shows the local day as chosen, with the month in words.
		assertEquals(new SimpleDateFormat("dd MMMM yyyy").format(tomorrow.getTime()), text(detail, R.id.tvReserveDetailDate));
		assertEquals("21:30 HRS", text(detail, R.id.tvReserveDetailTime));
		// 21:30 in Lima is 02:30 UTC the next day, so the server's date is one day past the chosen
		// one and its time is 02:30.
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		assertTrue(currentReserve().contains("\"DateService\":\"" + new SimpleDateFormat("dd/MM/yyyy").format(tomorrow.getTime())
				+ "\",\"TimeService\":\"02:30\""));
	}

	@Test
	public void theCurrentReserveShowsFromTheDrawerAndIsCancelledThere() throws Exception
	{
		Phone phone = signInFresh();
		// Three days of 86400000 ms from now, so the reserve lies well ahead.
		Date in3Days = new Date(System.currentTimeMillis() + 3 * 86400000L);
		SimpleDateFormat utc = new SimpleDateFormat("dd/MM/yyyy");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Makes the reserve on the server directly, with the date formatted in UTC and 15:00 as
		// the time, so the app finds it already there.
		rest("ClientService.svc/ReserveTaxi", "{\"serviceDC\":{\"idClient\":" + clientId + ",\"idPayType\":1,\"idServiceType\":1,"
				+ "\"idVehicleType\":1,\"initialLatitude\":-12.0453,\"initialLongitude\":-77.0311,\"initialAddress\":\"Plaza Mayor\","
				+ "\"dateService\":\"" + utc.format(in3Days) + "\",\"timeService\":\"15:00\"}}", null);
		drawer(phone, R.id.navMenuReserve);
		phone.runUntil(() -> dialog(phone.front, ReserveDetailDialog.TAG) != null, 30000);
		Dialog detail = dialog(phone.front, ReserveDetailDialog.TAG);
		// Parses the UTC date text in the local zone to get that calendar day. The app shows that
		// same day because 15:00 UTC is still the same day in Lima.
		Date day = new SimpleDateFormat("dd/MM/yyyy").parse(utc.format(in3Days));
		assertEquals(new SimpleDateFormat("dd MMMM yyyy").format(day), text(detail, R.id.tvReserveDetailDate));
		// 15:00 UTC minus five hours is 10:00 in Lima.
		assertEquals("10:00 HRS", text(detail, R.id.tvReserveDetailTime));
		assertEquals("Plaza Mayor", text(detail, R.id.tvReserveDetailOriginAddress));
		click(detail, R.id.tvReserveDetailCancel);
		// dialog returns null once the detail is dismissed, so this waits until the cancel has
		// gone through.
		phone.runUntil(() -> dialog(phone.front, ReserveDetailDialog.TAG) == null, 30000);
		// This is the same answer the third test expects for an account that never made a reserve.
		assertTrue(currentReserve().contains("\"ErrorCode\":\"3.006\""));
		// The form offers a new reserve.
		phone.runUntil(() -> Phone.texts(phone.front).contains("RESERVAR"), 30000);
		// The Reserve item of the drawer stays selected after the cancel.
		assertTrue(((NavigationView) phone.front.findViewById(R.id.nvMainNavigation)).getMenu().findItem(R.id.navMenuReserve).isChecked());
	}

	@Test
	public void aPastDateOrTimeShowsItsErrorWithNoRequest() throws Exception
	{
		Phone phone = signInFresh();
		Dialog calendar = openCalendar(phone);
		Calendar day = Calendar.getInstance();
		// Yesterday, so the date step must refuse it.
		day.add(Calendar.DAY_OF_MONTH, -1);
		pick(calendar, day);
		assertEquals(phone.front.getString(R.string.alert_reservecustomcalendardialog_date_before_today), alert());
		// The date picker is still visible, so the dialog did not move on to the time step.
		assertEquals(View.VISIBLE, calendar.findViewById(R.id.custom_calendar).getVisibility());
		pick(calendar, Calendar.getInstance());
		TimePicker clock = calendar.findViewById(R.id.custom_time_picker);
		// Today at 00:00 has always passed, so the time step must refuse it.
		clock.setHour(0);
		clock.setMinute(0);
		click(calendar, R.id.bt_accept);
		assertEquals(phone.front.getString(R.string.alert_reservecustomcalendardialog_time_before_today), alert());
		// The calendar stays open after the refused time.
		assertTrue(dialog(phone.front, CustomCalendarDialog.TAG) != null);
		// No reserve reached the server for either refused choice.
		assertTrue(currentReserve().contains("\"ErrorCode\":\"3.006\""));
	}

	// ---------------------------------------------------------------------------------------------

	/** Drawer Reserve (no current reserve: the form turns to reserve mode), then the request button. */
	private static Dialog openCalendar(Phone phone) throws Exception
	{
		drawer(phone, R.id.navMenuReserve);
		// RESERVAR shows once the form has switched to reserve mode.
		phone.runUntil(() -> Phone.texts(phone.front).contains("RESERVAR"), 30000);
		phone.click(R.id.ivStartServiceRequest);
		phone.runUntil(() -> dialog(phone.front, CustomCalendarDialog.TAG) != null, 30000);
		return dialog(phone.front, CustomCalendarDialog.TAG);
	}

	/** Picks the day on the calendar and goes on. */
	private static void pick(Dialog calendar, Calendar day)
	{
		((DatePicker) calendar.findViewById(R.id.custom_calendar)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
				day.get(Calendar.DAY_OF_MONTH));
		// On a valid date this leads on to the time picker, which callers then set and accept
		// again. On a past date it shows the error alert instead.
		click(calendar, R.id.bt_accept);
	}

	private static String alert()
	{
		// The alert is the newest dialog Robolectric recorded, read through the platform's message
		// view id.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
	}

	private static String currentReserve() throws Exception
	{
		// Sends the token of the account signed in on the phone, so the answer is that account's
		// reserve.
		return rest("RideService.svc/GetCurrentReserveInformation", "{\"email\":\"" + email + "\"}",
				ClientApplication.getAccount().getTokenHeader());
	}

	/** Registers a new account on the server and signs in with it from the login screen; Main is in front. */
	static Phone signInFresh() throws Exception
	{
		Phone.startStandIns();
		// nanoTime makes each email new, so the server has never seen it registered.
		email = "reserva" + System.nanoTime() + "@mail.example";
		// The number is nine followed by eight digits. For example, a sum of 1234 gives 900001234:
		// the modulo keeps the sum to eight digits and %08d pads it.
		String cellphone = "9" + String.format("%08d", (System.nanoTime() / 1000 + ++accounts) % 100000000);
		String created = rest("SecurityService.svc/CreateUser", "{\"createUser\":{\"email\":\"" + email + "\",\"password\":\""
				+ MyKeystoreProvider.encrypt("Reserva2024") + "\",\"firstName\":\"Rosa\",\"lastName\":\"Flores\",\"cellphone\":\""
				+ cellphone + "\"}}", null);
		// Takes the number after "Result": in the CreateUser answer as the new client's id.
		clientId = Integer.parseInt(created.replaceAll(".*\"Result\":(\\d+).*", "$1"));
		return Phone.signIn(email, "Reserva2024");
	}

	/** POST to the REST stand-in, as another device of the client or the server's side would. */
	static String rest(String path, String json, String token) throws Exception
	{
		// Proxy.NO_PROXY sends the request straight to Phone.IP, whatever proxy the JVM has set.
		HttpURLConnection connection = (HttpURLConnection) new URL("http://" + Phone.IP + "/WS/Contratos/" + path)
				.openConnection(Proxy.NO_PROXY);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/json");
		// Only calls that need a session pass a token; CreateUser and ReserveTaxi here go without
		// one.
		if (token != null)
		{
			connection.setRequestProperty("TokenHeader", token);
		}
		try (OutputStream out = connection.getOutputStream())
		{
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws on an HTTP error status, so a refused call fails the test.
		try (InputStream in = connection.getInputStream())
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static void drawer(Phone phone, int item)
	{
		((NavigationView) phone.front.findViewById(R.id.nvMainNavigation)).getMenu().performIdentifierAction(item, 0);
		// Runs what the menu action posted to the main looper before the caller checks the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The showing dialog of the dialog fragment with the tag, or null. */
	static Dialog dialog(Activity activity, String tag)
	{
		DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
		// Returns null unless the fragment exists and its dialog is showing, so callers can wait
		// both for a dialog to appear and for it to close.
		return fragment == null || fragment.getDialog() == null || !fragment.getDialog().isShowing() ? null : fragment.getDialog();
	}

	static void click(Dialog dialog, int id)
	{
		dialog.findViewById(id).performClick();
		// Lets the work posted by the click run before the next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Dialog dialog, int id)
	{
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}
}
