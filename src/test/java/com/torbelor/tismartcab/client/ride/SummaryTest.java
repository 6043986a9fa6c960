/*
 * Plays a ride with driver 2001 to its end and checks the summary dialog against the server's
 * GetService answer. It then rates the ride from the dialog and reads the rating back from the
 * server. OnRide.post answers raw JSON text, so fields are read with a regex or a plain contains
 * rather than parsed.
 */
package com.torbelor.tismartcab.client.ride;

import android.app.DialogFragment;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.service.view.dialog.ServiceSummaryDialog;

import org.junit.Test;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SummaryTest
{
	/**
	 * Job 9: the ride ends; the summary shows the GetCostsV2 rows and how the ride was paid, the rating goes by
	 * RateRide to the ride's driver (the server refuses another), the form is back.
	 */
	@Test
	public void theRideEndsWithTheSummaryAndTheRating() throws Exception
	{
		Phone phone = Phone.signIn(OnRide.newClient(), OnRide.PASSWORD);
		// The service id returned here is the key for every later driver call and GetService
		// lookup.
		int serviceId = OnRide.rideWith2001(phone);
		MainActivity main = (MainActivity) phone.front;
		OnRide.onBoard(phone, serviceId);

		// The driver ends the service only after onBoard has returned.
		OnRide.driver("end", serviceId);
		// The dialog can be showing before its info block is filled, so the wait is for
		// llServiceSummaryInfo to be visible, not only for the dialog.
		OnRide.until(phone, () -> {
			DialogFragment summary = OnRide.dialog(main, ServiceSummaryDialog.TAG);
			return summary != null && summary.getView() != null
					&& summary.getView().findViewById(R.id.llServiceSummaryInfo).getVisibility() == View.VISIBLE;
		}, 60000);
		assertEquals("Hemos llegado a su destino", OnRide.confirmation(main));
		View summary = OnRide.dialog(main, ServiceSummaryDialog.TAG).getView();
		String service = OnRide.post("http://" + Phone.IP + "/WS/Contratos/RideService.svc/GetService", "{\"idService\":" + serviceId + "}");
		Matcher price = Pattern.compile("\"ServicePrice\":([0-9.]+)").matcher(service);
		// The whole answer is the assertion message, so a missing price shows what the server
		// sent.
		assertTrue(service, price.find());
		// Formatted with two decimals in an English locale, so a price of 12.5 is expected as "S/
		// 12.50" with a dot, whatever the default locale is.
		assertEquals(String.format(Locale.ENGLISH, "S/ %.2f", Double.parseDouble(price.group(1))), text(summary, R.id.tvServiceSummaryTotalValue));
		assertEquals("Tarifa base", text(summary, R.id.tvServiceSummaryBaseRate));
		assertEquals("Peajes", text(summary, R.id.tvServiceSummaryToll));
		// The card number field carries the payment method, here cash.
		assertEquals("Pago con efectivo", text(summary, R.id.tvServiceSummaryCardNumber));

		((RatingBar) summary.findViewById(R.id.rbServiceSummaryRating)).setRating(4);
		((TextView) summary.findViewById(R.id.etServiceSummaryComment)).setText("Muy amable");
		summary.findViewById(R.id.btServiceSummaryFinish).performClick();
		// Closing the dialog is the sign that the rating was handled, so GetService is read again
		// only after it.
		OnRide.until(phone, () -> OnRide.dialog(main, ServiceSummaryDialog.TAG) == null, 60000);
		service = OnRide.post("http://" + Phone.IP + "/WS/Contratos/RideService.svc/GetService", "{\"idService\":" + serviceId + "}");
		assertTrue(service, service.contains("\"CalificationService\":4"));
		// PEDIR on the main screen shows the request form is back.
		assertTrue(Phone.texts(main).contains("PEDIR"));
	}

	/**
	 * The view must be a TextView below root, or the cast throws.
	 */
	private static String text(View root, int id)
	{
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
