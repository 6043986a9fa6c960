/*
 * Drives a signed-in client through requesting a taxi on the main screen using Ride's steps, then
 * checks each outcome twice: on screen through the texts and dialogs the user sees, and on the
 * server through currentRequest, which gives 0 when the client has no open request. Each test
 * signs in an account newly registered by newClient. The request is made only after an origin or
 * destination has been set.
 */
package com.torbelor.tismartcab.client.ride;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.service.view.dialog.DriverNotAvailableDialog;
import com.torbelor.tismartcab.client.presentation.service.view.dialog.LookingForDriverDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Requesting a taxi and the drivers who apply to the request. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest
{
	@Test
	public void aRequestLooksForADriverUntilTheClientCancelsIt() throws Exception
	{
		Ride ride = Ride.signIn();
		ride.origin(Ride.KENNEDY);
		ride.request();
		// requestId polls the server for up to 30 seconds until an open request appears, so it
		// also proves the request reached the server.
		int request = ride.requestId();
		// the app has the request's id from the server's answer before the user cancels it
		ride.await(() -> ride.dialog(LookingForDriverDialog.TAG) != null && request == (int) ReflectionHelpers.getField(
				ReflectionHelpers.getField(ride.main(), "presenter"), "idRequest"));

		ride.tap(R.id.ivLookingForDriverCancel);
		// await moves the looper's clock along with real time for up to 60 seconds, so both the
		// server dropping the request and the dialog closing are waited for.
		ride.await(() -> ride.currentRequest() == 0 && ride.dialog(LookingForDriverDialog.TAG) == null);
		assertTrue(ride.main().findViewById(R.id.rlOriginDestiny).isShown());
	}

	@Test
	public void whereTheDestinationIsRequiredARequestWithoutOneAsksForItAndIsNotMade() throws Exception
	{
		Ride ride = Ride.signIn();
		try
		{
			// General setting 14 is changed on the server and the app is waited on until it has
			// reloaded it; with "0" the request below is expected to stop and ask for a
			// destination.
			ride.configure(14, "0");
			ride.origin(Ride.KENNEDY);
			ride.request();
			ride.see(ride.main().getString(R.string.startservice_no_destiny_address));
			assertNull(ride.dialog(LookingForDriverDialog.TAG));
			// 0 means the server has no open request, so nothing was sent.
			assertEquals(0, ride.currentRequest());
		}
		finally
		{
			// Runs even when an assertion fails, because the value lives on the server and a later
			// test would otherwise see "0".
			ride.configure(14, "1");
		}
	}

	@Test
	public void aDriverWhoAppliesIsListedWithHisArrivalTime() throws Exception
	{
		Ride ride = Ride.signIn();
		ride.origin(Ride.KENNEDY);
		ride.request();
		int requestId = ride.requestId();
		Ride.apply(2002, requestId);
		ride.see("Rosa Mendoza");
		assertTrue(ride.screen().containsAll(java.util.List.of("Hyundai Accent", "BCD-234")));
		// The arrival time is expected to show as a text containing "1 ".
		ride.await(() -> ride.screen().contains("1 "));
		assertNull(ride.dialog(LookingForDriverDialog.TAG));

		ride.tap(R.id.ivDriversAppliedCancel);
		ride.await(() -> ride.currentRequest() == 0);
	}

	@Test
	public void whenNoDriverAppliesInTimeTheClientIsToldAndMayGiveUp() throws Exception
	{
		Ride ride = Ride.signIn();
		ride.origin(Ride.KENNEDY);
		ride.request();
		ride.requestId();
		// pass jumps the main looper's clock 60 seconds at once, so the timer for the wait on
		// applications falls due without waiting in real time.
		ride.pass(Duration.ofSeconds(60));
		// the wait for applications ends: none on the server (GetDriversAppliedToRequest)
		ride.see("No hay conductores del servicio económico cercanos disponibles");
		assertNotNull(ride.dialog(DriverNotAvailableDialog.TAG));
		ride.tap(R.id.btDriverNotAvailableCancel);
		ride.await(() -> ride.currentRequest() == 0);
	}

	@Test
	public void withNoDriverNearTheRequestIsOfferedToAnOperator() throws Exception
	{
		Ride ride = Ride.signIn();
		// Only the destination is set; the origin stays wherever the map was after sign-in.
		ride.destination(Ride.JAVIER_PRADO);
		ride.request();
		ride.see("No hay conductores disponibles. ¿Desea que un operador atienda su solicitud?");
		// Tapping by text looks in the dialog in front first, then on the main screen.
		ride.tap("Aceptar");
		ride.see("Se registró su solicitud y un operador la atenderá");
	}
}
