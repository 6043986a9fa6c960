package com.torbelor.tismartcab.client.main;

import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListPopupWindow;

import com.google.android.gms.maps.GoogleMap;
import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;
import com.torbelor.tismartcab.client.presentation.utils.view.PlacesAutocomplete;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torbelor.tismartcab.client.main.MainScreen.at;
import static com.torbelor.tismartcab.client.main.MainScreen.header;
import static org.junit.Assert.assertEquals;

/**
 * Searching an address in the origin header. Robolectric's activity window is never visible, so the
 * field lists its suggestions (from the Places stand-in) but the framework doesn't open the drop-down
 * itself: the test opens it as the framework would, then picks from it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest
{
	private static PlacesAutocomplete typeInOrigin(Phone phone, String text) throws Exception
	{
		phone.runUntil(() -> !header(phone, R.id.placesAutocompleteOrigin).isEmpty(), 30000);
		PlacesAutocomplete origin = phone.front.findViewById(R.id.placesAutocompleteOrigin);
		origin.requestFocus();
		phone.click(R.id.placesAutocompleteOrigin);
		phone.click(R.id.ivCancel);
		phone.type(R.id.placesAutocompleteOrigin, text);
		return origin;
	}

	@Test
	public void threeLettersListSuggestionsAndPickingOneSetsTheHeaderAndMovesTheMap() throws Exception
	{
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		GoogleMap map = MainScreen.map(phone);
		PlacesAutocomplete origin = typeInOrigin(phone, "lar");
		// Museo Larco, Av. José Larco 345, Larcomar
		phone.runUntil(() -> origin.getAdapter().getCount() == 3, 30000);
		assertEquals("Larcomar", ((PlaceEntity) origin.getAdapter().getItem(2)).getDirection());

		origin.showDropDown();
		// The user taps the third row of the drop-down, the field's own ListPopupWindow. It is never laid out here,
		// so its rows have no views: the field's listener gets the tap on the list as the framework passes it.
		Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
		popup.setAccessible(true);
		origin.getOnItemClickListener().onItemClick(((ListPopupWindow) popup.get(origin)).getListView(), null, 2, 2);
		phone.runUntil(() -> at(map, -12.1318, -77.0305), 30000);
		phone.runUntil(() -> "Larcomar Malecón de la Reserva 610, Miraflores, Lima, Perú"
				.equals(header(phone, R.id.placesAutocompleteOrigin)), 30000);
	}

	@Test
	public void aTextThatMatchesNothingShowsNoSuggestions() throws Exception
	{
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		PlacesAutocomplete origin = typeInOrigin(phone, "zzq");
		// The count the field gets from its adapter's filter decides whether the drop-down opens.
		int[] count = {-1};
		((Filterable) origin.getAdapter()).getFilter().filter(origin.getText(), found -> count[0] = found);
		phone.runUntil(() -> count[0] >= 0, 30000);
		assertEquals(0, count[0]);
		assertEquals(0, origin.getAdapter().getCount());
	}
}
