package com.torbelor.tismartcab.client.main;

import android.support.v4.view.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.services.MqttService;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import static com.torbelor.tismartcab.client.main.MainScreen.at;
import static com.torbelor.tismartcab.client.main.MainScreen.header;
import static org.junit.Assert.assertEquals;

/** The map of the main screen: nearby taxis, picking origin and destination by moving it, my location. */
@RunWith(RobolectricTestRunner.class)
public class MapTest
{
	private static Marker marker(GoogleMap map, String title)
	{
		for (Marker marker : map.getMarkers())
		{
			if (title.equals(marker.getTitle()))
			{
				return marker;
			}
		}
		return null;
	}

	@Test
	public void theMapOpensAtTheFixWithNearbyTaxisThatMoveWithTheirUpdates() throws Exception
	{
		AtomicBoolean connected = Phone.brokerConnected();
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		GoogleMap map = MainScreen.map(phone);
		// Luis Castillo (2005) waits by Plaza Mayor; the Miraflores drivers are out of reach.
		phone.runUntil(() -> at(map, Phone.LATITUDE, Phone.LONGITUDE) && marker(map, "Luis Castillo") != null, 30000);
		assertEquals(null, marker(map, "Miguel Paredes"));
		phone.runUntil(connected::get, 60000);
		// The app follows the taxis it lists only if its broker connection is up by then (nothing subscribes again
		// once it connects); if it was not, the user's next pan lists them again and follows them.
		settle(phone);
		if (!following(phone, 2005))
		{
			map.panTo(new LatLng(Phone.LATITUDE, Phone.LONGITUDE));
			phone.runUntil(() -> following(phone, 2005), 30000);
			settle(phone);
		}
		LatLng moved = new LatLng(-12.0481, -77.0320);
		try
		{
			Phone.control("move", "{\"driverId\":2005,\"latitude\":" + moved.latitude + ",\"longitude\":-77.0320,\"rotation\":90}");
			phone.runUntil(() -> marker(map, "Luis Castillo") != null && moved.equals(marker(map, "Luis Castillo").getPosition()), 30000);
			assertEquals(90f, marker(map, "Luis Castillo").getRotation(), 0f);
		}
		finally
		{
			Phone.control("move", "{\"driverId\":2005,\"latitude\":-12.0470,\"longitude\":-77.0310,\"rotation\":45}");
		}
	}

	/** Whether the app's MqttService has subscribed to the driver's position (it lists him once the broker answers). */
	private static boolean following(Phone phone, int driverId)
	{
		MqttService mqtt = ReflectionHelpers.getField(phone.front, "mMqttService");
		return mqtt != null && ReflectionHelpers.<List<?>>getField(mqtt, "mLstDriverId").contains(driverId);
	}

	/** Runs the phone for a second, so that the subscriptions the app has under way are made. */
	private static void settle(Phone phone) throws Exception
	{
		long end = System.currentTimeMillis() + 1000;
		phone.runUntil(() -> System.currentTimeMillis() > end, 5000);
	}

	@Test
	public void movingTheMapPicksOriginAndDestinationAndMyLocationReturnsToTheFix() throws Exception
	{
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		GoogleMap map = MainScreen.map(phone);
		phone.runUntil(() -> "Catedral de Lima, Jr. Carabaya, Cercado de Lima, Lima, Perú"
				.equals(header(phone, R.id.placesAutocompleteOrigin)), 30000);

		map.panTo(new LatLng(-12.1220, -77.0298));
		phone.runUntil(() -> "Parque Kennedy, Miraflores, Lima, Perú".equals(header(phone, R.id.placesAutocompleteOrigin)), 30000);

		((ViewPager) phone.front.findViewById(R.id.vpHeaders)).setCurrentItem(1);
		phone.runUntil(() -> header(phone, R.id.placesAutocompleteDestiny) != null, 10000);
		map.panTo(new LatLng(-12.1317, -77.0304));
		phone.runUntil(() -> "Larcomar, Malecón de la Reserva 610, Miraflores, Lima, Perú"
				.equals(header(phone, R.id.placesAutocompleteDestiny)), 30000);

		phone.click(R.id.ivOrigin);
		phone.runUntil(() -> ((ViewPager) phone.front.findViewById(R.id.vpHeaders)).getCurrentItem() == 0, 10000);
		phone.click(R.id.iv_gps_position);
		phone.runUntil(() -> at(map, Phone.LATITUDE, Phone.LONGITUDE) && "Catedral de Lima, Jr. Carabaya, Cercado de Lima, Lima, Perú"
				.equals(header(phone, R.id.placesAutocompleteOrigin)), 30000);
		assertEquals("Larcomar, Malecón de la Reserva 610, Miraflores, Lima, Perú", header(phone, R.id.placesAutocompleteDestiny));
	}

	@Test
	public void anAddressThatGoogleRefusesLeavesTheHeaderEmptyWithANotice() throws Exception
	{
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		GoogleMap map = MainScreen.map(phone);
		phone.runUntil(() -> !header(phone, R.id.placesAutocompleteOrigin).isEmpty(), 30000);
		Phone.control("google", "{\"status\":\"OVER_QUERY_LIMIT\"}");
		try
		{
			map.panTo(new LatLng(-12.1220, -77.0298));
			phone.runUntil(() -> header(phone, R.id.placesAutocompleteOrigin).isEmpty(), 30000);
			assertEquals("No se ha podido obtener la dirección", ShadowToast.getTextOfLatestToast());
		}
		finally
		{
			Phone.control("google", "{\"status\":\"OK\"}");
		}
	}
}
