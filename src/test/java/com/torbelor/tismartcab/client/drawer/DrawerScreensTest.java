/*
 * Drives the signed-in app through the drawer's history, inbox, contact and about screens under
 * Robolectric and checks what each screen shows. Every test starts from Phone.signIn with one
 * account. rides opens the history and runs a year and month search through its spinners. For the
 * inbox test, push feeds messages to FirebaseService as intents, notification finds a posted
 * notification by its title, and background reads a row's color to tell read rows from unread
 * ones.
 */
package com.torbelor.tismartcab.client.drawer;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.services.FirebaseService;
import com.torbelor.tismartcab.client.presentation.about.view.activities.AboutActivity;
import com.torbelor.tismartcab.client.presentation.contactus.view.activities.ContactUsActivity;
import com.torbelor.tismartcab.client.presentation.historic.view.activities.HistoricActivity;
import com.torbelor.tismartcab.client.presentation.inbox.view.activities.InboxActivity;
import com.torbelor.tismartcab.client.presentation.inbox.view.activities.InboxDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens of the main drawer: ride history, inbox, contact us and about, each opened from the drawer after
 * signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest
{
	/**
	 * The account every test here signs in with through Phone.signIn.
	 */
	private static final String EMAIL    = "carlos.ramirez@mail.example";
	private static final String PASSWORD = "Secreta123";

	@Test
	public void historyListsTheRidesOfThePickedMonth() throws Exception
	{
		// Two rides are expected for this month, and the texts check that a ride's origin and
		// destination show with their Origen and Destino labels.
		HistoricActivity history = rides(2024, 4);
		assertEquals(2, ((RecyclerView) history.findViewById(R.id.rvHistoric)).getAdapter().getItemCount());
		assertTrue(Phone.texts(history).containsAll(Arrays.asList("Origen: Av. José Larco 345, Miraflores",
				"Destino: Aeropuerto Internacional Jorge Chávez, Callao")));
	}

	@Test
	public void aMonthWithoutRidesSaysSo() throws Exception
	{
		HistoricActivity history = rides(2024, 3);
		assertEquals(0, ((RecyclerView) history.findViewById(R.id.rvHistoric)).getAdapter().getItemCount());
		assertTrue(Phone.texts(history).contains("No tiene viajes registrados"));
	}

	@Test
	public void theInboxKeepsPushedMessagesUnreadUntilOpened() throws Exception
	{
		Phone phone = Phone.signIn(EMAIL, PASSWORD);
		Activity main = phone.front;
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		push("m-71", "Promoción de verano", "20 % de descuento en tu próximo viaje");
		// The push reaches the app through a service start, so its notification appears only while
		// the phone runs; the first one is kept so its content intent can be sent later.
		phone.runUntil(() -> notification(manager, "Promoción de verano") != null, 30000);
		Notification first = notification(manager, "Promoción de verano");
		push("m-72", "Nuevo servicio", "Ya puedes reservar tu taxi");
		phone.runUntil(() -> notification(manager, "Nuevo servicio") != null, 30000);

		phone.drawer(R.id.navMenuBuzon);
		InboxActivity inbox = phone.waitFor(InboxActivity.class);
		RecyclerView list = inbox.findViewById(R.id.rvInbox);
		phone.runUntil(() -> list.getChildCount() == 2, 30000);
		List<String> texts = Phone.texts(inbox);
		// Both bodies must show, and the newer message must be listed above the older one, which
		// the indexOf comparison of the two titles checks.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ya puedes reservar tu taxi", "20 % de descuento en tu próximo viaje"))
				&& texts.indexOf("Nuevo servicio") < texts.indexOf("Promoción de verano"));
		// Both rows must carry the unread color resource, since neither message has been opened
		// yet.
		int unread = main.getResources().getColor(R.color.colorInboxItemBackground);
		assertEquals(unread, background(list.getChildAt(0)));
		assertEquals(unread, background(list.getChildAt(1)));

		// Row 0 is the newer message, so its detail screen is expected to show that message's
		// body.
		list.getChildAt(0).performClick();
		assertTrue(Phone.texts(phone.waitFor(InboxDetailActivity.class)).contains("Ya puedes reservar tu taxi"));

		// The notification of the first message opens that message.
		phone.front = main;
		first.contentIntent.send();
		assertTrue(Phone.texts(phone.waitFor(InboxDetailActivity.class)).contains("20 % de descuento en tu próximo viaje"));

		// Back on the main screen, the inbox opened again shows both messages read.
		phone.front = main;
		// One message was opened from the list and the other from its notification; reopening the
		// inbox through the drawer rebuilds the rows, so the read state of both is checked.
		phone.drawer(R.id.navMenuBuzon);
		RecyclerView again = phone.waitFor(InboxActivity.class).findViewById(R.id.rvInbox);
		phone.runUntil(() -> again.getChildCount() == 2, 30000);
		// Read rows carry a background other than the unread resource, and the test expects this
		// exact color on both.
		assertEquals(0x00FFFFFF, background(again.getChildAt(0)));
		assertEquals(0x00FFFFFF, background(again.getChildAt(1)));
	}

	@Test
	public void contactUsShowsTheContactEntriesOfTheConfiguration() throws Exception
	{
		Phone phone = Phone.signIn(EMAIL, PASSWORD);
		phone.drawer(R.id.navMenuContact);
		List<String> texts = Phone.texts(phone.waitFor(ContactUsActivity.class));
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Teléfono", "(01) 444-5555", "Correo",
				"contacto@service.example", "Dirección", "Av. José Larco 345, Miraflores, Lima")));
	}

	@Test
	public void aboutShowsTheAppNameAndVersion() throws Exception
	{
		Phone phone = Phone.signIn(EMAIL, PASSWORD);
		phone.drawer(R.id.navMenuAbout);
		List<String> texts = Phone.texts(phone.waitFor(AboutActivity.class));
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Mi Red Taxi", "Versión 2.0.11")));
	}

	/** Opens the history from the drawer and asks for the rides of that month, as the user picks it. */
	private static HistoricActivity rides(int year, int month) throws Exception
	{
		Phone phone = Phone.signIn(EMAIL, PASSWORD);
		phone.drawer(R.id.navMenuHistory);
		HistoricActivity history = phone.waitFor(HistoricActivity.class);
		View search = history.findViewById(R.id.btHistoricSearch);
		// The search is started only once the button is enabled, and the same wait after the click
		// treats its re-enabling as the end of the query.
		phone.runUntil(search::isEnabled, 30000);
		Spinner years = history.findViewById(R.id.spHistoricYear);
		for (int i = 0; i < years.getCount(); i++)
		{
			// Items are compared with the boxed year, so they match only if the spinner holds
			// Integer values. With no match the selection stays as it was, and without a break a
			// repeated year selects its last position.
			if (years.getItemAtPosition(i).equals(year))
			{
				years.setSelection(i);
			}
		}
		((Spinner) history.findViewById(R.id.spHistoricMonth)).setSelection(month - 1);
		// The month spinner is zero-based: month 4 selects position 3 just before this click.
		phone.click(R.id.btHistoricSearch);
		phone.runUntil(search::isEnabled, 30000);
		return history;
	}

	/**
	 * Returns the first posted notification whose content title equals the given one, or null if
	 * none does; callers poll it until the push has been handled.
	 */
	private static Notification notification(NotificationManager manager, String title)
	{
		for (Notification notification : shadowOf(manager).getAllNotifications())
		{
			if (title.equals(shadowOf(notification).getContentTitle()))
			{
				return notification;
			}
		}
		return null;
	}

	/** An INBOX push, as Firebase hands it to the app's messaging service. */
	private static void push(String idMessage, String title, String message)
	{
		Application app = RuntimeEnvironment.getApplication();
		// The intent carries the messaging event action, targets FirebaseService directly, and
		// holds IdPush, IdMessage, Push (the title) and Message as extras.
		app.startService(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(app, FirebaseService.class)
				.putExtra("IdPush", "11").putExtra("IdMessage", idMessage).putExtra("Push", title).putExtra("Message", message));
	}

	private static int background(View row)
	{
		// Throws ClassCastException if the row's background is not a ColorDrawable; otherwise
		// returns its color for comparison.
		return ((ColorDrawable) row.getBackground()).getColor();
	}
}
