/*
 * Exercises the main screen's navigation menu by calling performIdentifierAction on its items and
 * watching the form text, the checked states and the started intents. menu re-reads the
 * NavigationView from phone.front on each call. Home and reserve are checked to swap the form
 * between the ask and reserve texts, each other listed item must start its own activity, and share
 * must start a chooser wrapping a plain-text send intent.
 */
package com.torbelor.tismartcab.client.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.Menu;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.about.view.activities.AboutActivity;
import com.torbelor.tismartcab.client.presentation.card.view.activities.CardsActivity;
import com.torbelor.tismartcab.client.presentation.contactus.view.activities.ContactUsActivity;
import com.torbelor.tismartcab.client.presentation.historic.view.activities.HistoricActivity;
import com.torbelor.tismartcab.client.presentation.inbox.view.activities.InboxActivity;
import com.torbelor.tismartcab.client.presentation.network.view.activities.MyNetworkActivity;
import com.torbelor.tismartcab.client.presentation.profile.view.activities.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer of the main screen: the form's two modes, the screens it opens, sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest
{
	private static Menu menu(Phone phone)
	{
		return ((NavigationView) phone.front.findViewById(R.id.nvMainNavigation)).getMenu();
	}

	@Test
	public void homeAndReserveSwitchTheFormAndEachItemOpensItsScreen() throws Exception
	{
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		Activity main = phone.front;
		String reserve = main.getString(R.string.text_reserve);
		String ask = main.getString(R.string.text_ask);
		// The form first shows the ask text, so the later reserve text proves that a real switch
		// happened.
		phone.runUntil(() -> Phone.texts(main).contains(ask), 30000);

		menu(phone).performIdentifierAction(R.id.navMenuReserve, 0);
		phone.runUntil(() -> menu(phone).findItem(R.id.navMenuReserve).isChecked(), 30000);
		// Advancing the main looper by two seconds runs any delayed main-thread tasks before the
		// form text is awaited.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		phone.runUntil(() -> Phone.texts(main).contains(reserve), 30000);
		assertFalse(menu(phone).findItem(R.id.navMenuHome).isChecked());

		menu(phone).performIdentifierAction(R.id.navMenuHome, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		phone.runUntil(() -> Phone.texts(main).contains(ask), 30000);
		assertTrue(menu(phone).findItem(R.id.navMenuHome).isChecked());

		assertTrue(menu(phone).findItem(R.id.navMenuCards).isVisible());
		// items and screens are parallel arrays: the activity at each index must be the one its
		// menu item starts, so both arrays need the same length and order.
		int[] items = {R.id.navMenuHistory, R.id.navMenuBuzon, R.id.navMenuCards, R.id.navMenuMiRed, R.id.navMenuContact,
				R.id.navMenuAbout, R.id.navMenuProfile};
		Class<?>[] screens = {HistoricActivity.class, InboxActivity.class, CardsActivity.class, MyNetworkActivity.class,
				ContactUsActivity.class, AboutActivity.class, ProfileActivity.class};
		for (int i = 0; i < items.length; i++)
		{
			menu(phone).performIdentifierAction(items[i], 0);
			// getNextStartedActivity consumes the next intent recorded by the main screen's
			// shadow, so each pass checks the intent its own item started.
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void shareAppSendsItsText() throws Exception
	{
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		Activity main = phone.front;
		menu(phone).performIdentifierAction(R.id.navMenuShare, 0);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(main.getString(R.string.nav_menu_share_text), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is the two string resources followed by a fixed package identifier,
		// joined with no separator.
		assertEquals(main.getString(R.string.share_with_us) + main.getString(R.string.share_url) + "com.torbelor.miredtaxi.client",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
