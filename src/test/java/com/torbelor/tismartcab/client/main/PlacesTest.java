package com.torbelor.tismartcab.client.main;

import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.place.view.dialog.PlacesFavoriteDialogFragment;
import com.torbelor.tismartcab.client.ride.Ride;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torbelor.tismartcab.client.main.MainScreen.at;
import static com.torbelor.tismartcab.client.main.MainScreen.header;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The panel of favourite and recent places that shows while the origin header is empty: its lists from the server,
 * picking an entry, and adding, editing and removing a favourite.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest
{
	/** Empties the origin header with its ✕, which shows the panel; waits for both tabs to have loaded. */
	private static void openPanel(Phone phone) throws Exception
	{
		phone.runUntil(() -> !header(phone, R.id.placesAutocompleteOrigin).isEmpty(), 30000);
		phone.click(R.id.ivCancel);
		phone.runUntil(() -> phone.front.findViewById(R.id.rlPlacesFavoriteRecent).isShown()
				&& loaded(phone, R.id.rvPlacesFavorite, R.id.tvPlacesFavoriteEmpty)
				&& loaded(phone, R.id.rvPlacesRecent, R.id.tvPlacesRecentEmpty), 30000);
	}

	private static boolean loaded(Phone phone, int listId, int emptyId)
	{
		RecyclerView list = phone.front.findViewById(listId);
		return list != null && (list.getChildCount() > 0 || phone.front.findViewById(emptyId).getVisibility() == View.VISIBLE);
	}

	/** The row of the list that shows the text, or null. */
	private static View row(Phone phone, int listId, String text)
	{
		RecyclerView list = phone.front.findViewById(listId);
		for (int i = 0; i < list.getChildCount(); i++)
		{
			if (Phone.texts(list.getChildAt(i)).contains(text))
			{
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** The texts of the list's rows. */
	private static String rows(Phone phone, int listId)
	{
		return Phone.texts(phone.front.findViewById(listId)).toString();
	}

	/** Waits for the favourite dialog, taps the type (and types a name for Other), then Guardar; waits for it to close. */
	private static void saveInDialog(Phone phone, int typeId, String name) throws Exception
	{
		PlacesFavoriteDialogFragment[] dialog = new PlacesFavoriteDialogFragment[1];
		phone.runUntil(() -> (dialog[0] = (PlacesFavoriteDialogFragment) phone.front.getFragmentManager()
				.findFragmentByTag(PlacesFavoriteDialogFragment.class.getName())) != null && dialog[0].getView() != null, 30000);
		View view = dialog[0].getView();
		view.findViewById(typeId).performClick();
		Phone.idle();
		if (name != null)
		{
			((TextView) view.findViewById(R.id.etPlacesFavoriteRecentOther)).setText(name);
		}
		view.findViewById(R.id.btPlacesFavoriteRecentPositive).performClick();
		phone.runUntil(() -> !dialog[0].isAdded(), 30000);
	}

	@Test
	public void theFavouritesAndRecentAddressesListAndPickingOneSetsTheOrigin() throws Exception
	{
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		GoogleMap map = MainScreen.map(phone);
		openPanel(phone);
		String favourites = rows(phone, R.id.rvPlacesFavorite);
		assertTrue(favourites, favourites.contains("[Casa, Av. José Larco 345, Miraflores, Oficina, Av. Javier Prado Este 1066, San Isidro]"));
		// His rides of April: the newest first, each destination before its origin; a favourite shows as such.
		String recent = rows(phone, R.id.rvPlacesRecent);
		assertTrue(recent, recent.contains("Aeropuerto Internacional Jorge Chávez, Callao, Parque El Olivar, San Isidro, "
				+ "Real Plaza Salaverry, Jesús María, Casa, Av. José Larco 345, Miraflores]"));

		row(phone, R.id.rvPlacesFavorite, "Oficina").performClick();
		phone.runUntil(() -> "Av. Javier Prado Este 1066, San Isidro".equals(header(phone, R.id.placesAutocompleteOrigin))
				&& at(map, -12.0912, -77.0137), 30000);
		phone.runUntil(() -> !phone.front.findViewById(R.id.rlPlacesFavoriteRecent).isShown(), 30000);
	}

	@Test
	public void aRecentAddressIsAddedToTheFavouritesRenamedAndRemoved() throws Exception
	{
		Ride ride = Ride.signIn();
		Phone phone = ride.phone;
		// An earlier request of this client, where no taxi was near.
		MainScreen.rest("ClientService.svc/RequestTaxiV3", new JSONObject().put("requestTaxi", new JSONObject()
				.put("idClient", ride.clientId).put("idServiceType", 1).put("idVehicleType", 1).put("searchDistance", 0.01)
				.put("latitudeFrom", -12.1006).put("longitudeFrom", -77.0367).put("descriptionFrom", "Parque El Olivar, San Isidro")
				.put("latitudeTo", -12.0893).put("longitudeTo", -77.0524).put("descriptionTo", "Real Plaza Salaverry, Jesús María"))
				.toString());
		openPanel(phone);
		assertTrue(Phone.texts(phone.front).contains("Aún no tienes lugares favoritos"));
		assertEquals("[Real Plaza Salaverry, Jesús María, Parque El Olivar, San Isidro]", rows(phone, R.id.rvPlacesRecent));

		// The star of a recent address adds it, here as work.
		row(phone, R.id.rvPlacesRecent, "Real Plaza Salaverry, Jesús María").findViewById(R.id.ivItemPlacesRecent).performClick();
		saveInDialog(phone, R.id.tvPlacesFavoriteRecentWork, null);
		phone.runUntil(() -> row(phone, R.id.rvPlacesFavorite, "Real Plaza Salaverry, Jesús María") != null, 30000);
		phone.runUntil(() -> rows(phone, R.id.rvPlacesRecent).startsWith("[Real Plaza Salaverry, Jesús María, Parque"), 30000);

		// A long press edits it: Other, with a name.
		row(phone, R.id.rvPlacesFavorite, "Real Plaza Salaverry, Jesús María").performLongClick();
		saveInDialog(phone, R.id.tvPlacesFavoriteRecentOther, "Gimnasio");
		phone.runUntil(() -> rows(phone, R.id.rvPlacesFavorite).equals("[Gimnasio, Real Plaza Salaverry, Jesús María]")
				&& rows(phone, R.id.rvPlacesRecent).startsWith("[Gimnasio, Real Plaza"), 30000);

		// Its star removes it.
		row(phone, R.id.rvPlacesFavorite, "Gimnasio").findViewById(R.id.ivItemPlacesFavorite).performClick();
		phone.runUntil(() -> Phone.texts(phone.front).contains("Aún no tienes lugares favoritos")
				&& rows(phone, R.id.rvPlacesRecent).startsWith("[Real Plaza"), 30000);
	}
}
