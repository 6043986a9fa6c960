package com.torbelor.tismartcab.client.drawer;

import android.app.Activity;
import android.app.Application;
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
	private static final String EMAIL    = "carlos.ramirez@mail.example";
	private static final String PASSWORD = "Secreta123";

	@Test
	public void historyListsTheRidesOfThePickedMonth() throws Exception
	{
		HistoricActivity history = rides(2024, 4);
		assertEquals(2, rows(history, R.id.rvHistoric).getAdapter().getItemCount());
		assertTrue(Phone.texts(history).containsAll(Arrays.asList("Origen: Av. José Larco 345, Miraflores",
				"Destino: Aeropuerto Internacional Jorge Chávez, Callao")));
	}

	@Test
	public void aMonthWithoutRidesSaysSo() throws Exception
	{
		HistoricActivity history = rides(2024, 3);
		assertEquals(0, rows(history, R.id.rvHistoric).getAdapter().getItemCount());
		assertTrue(Phone.texts(history).contains("No tiene viajes registrados"));
	}

	@Test
	public void theInboxKeepsPushedMessagesUnreadUntilOpened() throws Exception
	{
		Phone phone = Phone.signIn(EMAIL, PASSWORD);
		Activity main = phone.front;
		Application app = RuntimeEnvironment.getApplication();
		// The push as Firebase hands it to the app's messaging service.
		app.startService(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(app, FirebaseService.class)
				.putExtra("IdPush", "11").putExtra("IdMessage", "m-71").putExtra("Push", "Promoción de verano")
				.putExtra("Message", "20 % de descuento en tu próximo viaje"));
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		phone.runUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 30000);

		phone.drawer(R.id.navMenuBuzon);
		InboxActivity inbox = phone.waitFor(InboxActivity.class);
		RecyclerView list = rows(inbox, R.id.rvInbox);
		phone.runUntil(() -> list.getChildCount() == 1, 30000);
		assertTrue(Phone.texts(inbox).containsAll(Arrays.asList("Promoción de verano", "20 % de descuento en tu próximo viaje")));
		assertEquals(app.getResources().getColor(R.color.colorInboxItemBackground), background(list.getChildAt(0)));

		list.getChildAt(0).performClick();
		InboxDetailActivity detail = phone.waitFor(InboxDetailActivity.class);
		assertTrue(Phone.texts(detail).containsAll(Arrays.asList("Promoción de verano", "20 % de descuento en tu próximo viaje")));

		// Back on the main screen, the inbox opened again shows the message read.
		phone.front = main;
		phone.drawer(R.id.navMenuBuzon);
		RecyclerView again = rows(phone.waitFor(InboxActivity.class), R.id.rvInbox);
		phone.runUntil(() -> again.getChildCount() == 1, 30000);
		assertEquals(0x00FFFFFF, background(again.getChildAt(0)));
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
		phone.runUntil(search::isEnabled, 30000);
		Spinner years = history.findViewById(R.id.spHistoricYear);
		for (int i = 0; i < years.getCount(); i++)
		{
			if (years.getItemAtPosition(i).equals(year))
			{
				years.setSelection(i);
			}
		}
		((Spinner) history.findViewById(R.id.spHistoricMonth)).setSelection(month - 1);
		phone.click(R.id.btHistoricSearch);
		phone.runUntil(search::isEnabled, 30000);
		return history;
	}

	private static RecyclerView rows(Activity activity, int id)
	{
		return activity.findViewById(id);
	}

	private static int background(View row)
	{
		return ((ColorDrawable) row.getBackground()).getColor();
	}
}
