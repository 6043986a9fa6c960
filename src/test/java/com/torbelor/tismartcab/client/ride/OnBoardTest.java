/*
 * Takes a ride with driver 2001 to the point where the client is on board, then checks the panic
 * alert and the shared route link. The share item yields a chooser intent whose text carries a
 * short link. The test resolves that link against the local server and reads the redirect target,
 * which holds the service id and the client's encrypted cellphone.
 */
package com.torbelor.tismartcab.client.ride;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.util.MyKeystoreProvider;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnBoardTest
{
	/**
	 * Kept so that endTheRide can end this test's ride.
	 */
	private Phone phone;

	@After
	public void endTheRide() throws Exception
	{
		// Cancels or ends the ride and waits until the app holds no service.
		OnRide.finish(phone);
	}

	/**
	 * Job 8: srv-clientonboard shows the notice, the panic header and the share-route item; the panic countdown
	 * sends GeneratePanic; the route is shared as a short link to the long URL with the encrypted phone.
	 */
	@Test
	public void onBoardThePanicIsSentAndTheRouteShared() throws Exception
	{
		String email = OnRide.newClient();
		phone = Phone.signIn(email, OnRide.PASSWORD);
		int serviceId = OnRide.rideWith2001(phone);
		MainActivity main = (MainActivity) phone.front;
		OnRide.driver("arrive", serviceId);
		OnRide.until(phone, () -> OnRide.confirmation(main) != null, 60000);
		// Accepts the arrival notice before pickUp, so the next confirmation read is the on-board
		// one.
		OnRide.confirm(phone, R.id.btGenericConfirmationPositive);

		OnRide.driver("pickUp", serviceId);
		OnRide.until(phone, () -> main.findViewById(R.id.ll_panic).getVisibility() == View.VISIBLE, 60000);
		assertEquals("Ha iniciado su servicio", OnRide.confirmation(main));
		OnRide.confirm(phone, R.id.btGenericConfirmationPositive);

		phone.click(R.id.ll_options_panic);
		// Starts the panic countdown; the clock moving in until lets it run out and send the
		// alert, shown as a toast.
		phone.click(R.id.tv_counter_panic);
		OnRide.until(phone, () -> main.getString(R.string.message_alert_panic).equals(ShadowToast.getTextOfLatestToast()), 60000);

		MenuItem share = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.abMainShareRoute);
		assertTrue(share.isVisible());
		// Calls the activity's handler with the item, as a tap on it would.
		main.onOptionsItemSelected(share);
		// loop runs only the main looper and waits for the chooser the app starts.
		OnRide.loop(() -> shadowOf(main).peekNextStartedActivity() != null, 60000);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		// The chooser wraps the share intent, whose text is the message.
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("Sigueme desde este link http://tinyurl.example/"));
		// Sends the short link to the local server by swapping its host for Phone.IP.
		HttpURLConnection link = (HttpURLConnection) new URL(text.substring(text.indexOf("http://")).replace("tinyurl.example", Phone.IP))
				.openConnection(Proxy.NO_PROXY);
		// Without following redirects, the Location header holds the long URL.
		link.setInstanceFollowRedirects(false);
		// Slashes in the encrypted cellphone become *, so it stays one path segment.
		assertEquals("http://service.example/Ruta/compartir/" + serviceId + "/"
				+ MyKeystoreProvider.encrypt(OnRide.cellphone(email)).replace("/", "*"), link.getHeaderField("Location"));
	}
}
