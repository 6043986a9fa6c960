/*
 * Covers a ride after the client picks an applied driver: the driver's details, position and call
 * action, a cancel by the driver, a cancel by the client, and a driver withdrawing while two are
 * listed. Ride carries the client's steps, and Phone.control acts for the driver's side. serviceOf
 * reads through Phone.control whether a driver still holds a service. choose brings a test to the
 * point where the chosen driver's footer is on screen.
 */
package com.torbelor.tismartcab.client.ride;

import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.service.view.fragments.DriverInformationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The client picks a driver who applied; the ride until one of them cancels it. */
@RunWith(RobolectricTestRunner.class)
public class DriverTest
{
	@Test
	public void theChosenDriverIsShownOnHisWayAndCanBeCalledUntilHeCancels() throws Exception
	{
		Ride ride = choose(2001);
		ride.tap(R.id.ivFooterClientIndicator);
		// Tapping the footer indicator opens the driver's details: name, car, plate and arrival
		// time.
		assertTrue(ride.screen().containsAll(List.of("Miguel Paredes", "Yaris Toyota", "ABC-123", "1 min")));

		// Moves the driver; the map must then show a marker at exactly that point.
		Phone.control("move", "{\"driverId\":2001,\"latitude\":-12.1212,\"longitude\":-77.0291}");
		ride.await(() -> ride.map().getMarkers().stream().map(Marker::getPosition)
				.anyMatch(new LatLng(-12.1212, -77.0291)::equals));

		MenuItem call = ((Toolbar) ride.main().findViewById(R.id.toolbar)).getMenu().findItem(R.id.abMainCall);
		assertTrue(call.isVisible());
		((Toolbar) ride.main().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.abMainCall, 0);
		Intent dial = shadowOf(ride.main()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:955111222", dial.getDataString());

		// The driver cancels, so the client must see the notice and get the form back.
		Phone.control("cancel", "{\"driverId\":2001}");
		ride.see("Su servicio ha sido cancelado por el conductor");
		// The origin and destination panel shows again once the ride is gone.
		ride.await(() -> ride.main().findViewById(R.id.rlOriginDestiny).isShown());
	}

	@Test
	public void theClientCancelsTheRideByDraggingItToTheTrash() throws Exception
	{
		Ride ride = choose(2002);
		ride.drag(R.id.ivCancelar, R.id.ivTrash);
		ride.await(() -> ride.main().findViewById(R.id.rlOriginDestiny).isShown());
		// "0" means driver 2002 no longer holds a service.
		assertEquals("0", serviceOf(2002));
		// The client cancelled, so no cancelled notice may appear.
		assertFalse(ride.screen().stream().anyMatch(text -> text.contains("cancelado")));
	}

	@Test
	public void afterADriverWithdrawsTheClientGetsTheDriverHeTaps() throws Exception
	{
		Ride ride = Ride.signIn();
		ride.origin(Ride.KENNEDY);
		ride.destination(Ride.JAVIER_PRADO);
		ride.request();
		int requestId = ride.requestId();
		Ride.apply(2001, requestId);
		// Waits for the first row before the second driver applies.
		ride.await(() -> rows(ride).size() == 1);
		Ride.apply(2002, requestId);
		// every row has its arrival time, so none is bound again after the withdrawal
		ride.await(() -> rows(ride).size() == 2 && rows(ride).stream().allMatch(
				row -> ((TextView) row.findViewById(R.id.tvDriversAppliedItemETA)).length() > 0));
		// Driver 2001 withdraws, so only 2002's row should remain.
		Phone.control("cancel", "{\"driverId\":2001}");
		ride.await(() -> rows(ride).size() == 1);

		rows(ride).stream().filter(row -> Phone.texts(row).contains("Rosa Mendoza")).findFirst().get().performClick();
		// Waits until driver 2002 holds a service, its footer is built and the GPS button is
		// hidden.
		ride.await(() -> !serviceOf(2002).equals("0") && footer(ride) != null && footer(ride).getView() != null
				&& !ride.main().findViewById(R.id.iv_gps_position).isShown());
		ride.drag(R.id.ivCancelar, R.id.ivTrash);
		ride.await(() -> serviceOf(2002).equals("0"));
	}

	private static List<View> rows(Ride ride)
	{
		RecyclerView list = (RecyclerView) ride.main().findViewById(R.id.rvDriversApplied);
		List<View> rows = new ArrayList<>();
		// A missing list gives an empty result, not an error.
		for (int i = 0; list != null && i < list.getChildCount(); i++)
		{
			// Skips children with no adapter position, such as rows still attached while being
			// removed.
			if (list.getChildAdapterPosition(list.getChildAt(i)) != RecyclerView.NO_POSITION)
			{
				rows.add(list.getChildAt(i));
			}
		}
		return rows;
	}

	private static String serviceOf(int driverId)
	{
		try
		{
			// Keeps only the digits of the answer, for example the service id or 0.
			return Phone.control("serviceOf", "{\"driverId\":" + driverId + "}").replaceAll("\\D", "");
		}
		catch (Exception e)
		{
			// Turns the checked failure into an AssertionError, so serviceOf needs no throws
			// clause and fits inside conditions.
			throw new AssertionError(e);
		}
	}

	/** A client at Parque Kennedy requests a taxi, the driver applies, and the client picks him from the list. */
	private static Ride choose(int driverId) throws Exception
	{
		Ride ride = Ride.signIn();
		ride.origin(Ride.KENNEDY);
		ride.destination(Ride.JAVIER_PRADO);
		ride.request();
		Ride.apply(driverId, ride.requestId());
		// Waits for exactly one row, the driver who applied.
		ride.await(() -> ride.main().findViewById(R.id.rvDriversApplied) != null
				&& ((RecyclerView) ride.main().findViewById(R.id.rvDriversApplied)).getChildCount() == 1);
		((RecyclerView) ride.main().findViewById(R.id.rvDriversApplied)).getChildAt(0).performClick();
		// the footer of the driver shows at once, then again from the status of the service
		// (GetCurrentServiceInformation), which also hides the GPS button
		ride.await(() -> !ride.main().findViewById(R.id.iv_gps_position).isShown() && footer(ride) != null
				&& footer(ride).getView() != null);
		return ride;
	}

	private static Fragment footer(Ride ride)
	{
		// The footer fragment is tagged with its class name.
		return ride.main().getFragmentManager().findFragmentByTag(DriverInformationFragment.class.getName());
	}
}
