/*
 * Tests paying with the network balance from the ride form. paymentOption() opens the payment
 * choices and returns the tile with a given label, and the confirmation helpers come from
 * MyNetworkTest. The first test confirms use of a 30.00 balance, completes a ride with the OnRide
 * helpers and waits for the summary dialog's info section. It then checks that the balance read
 * back from the server equals 30 minus the discount the summary shows, within 0.005. The second
 * test shows that below the minimum the form posts a notice and keeps the balance row hidden.
 */
package com.torbelor.tismartcab.client.network;

import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.service.view.dialog.ServiceSummaryDialog;
import com.torbelor.tismartcab.client.ride.OnRide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Paying a ride with the network balance from the ride form. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBalanceTest
{
	@Test
	public void aRidePaidWithTheNetworkBalanceSpendsIt() throws Exception
	{
		Phone phone = Phone.signIn("rosa.mendoza@mail.example", "Rosa2024!");
		paymentOption(phone, "Mi Red").performClick();
		View balance = phone.front.findViewById(R.id.rlMyNetwork);
		phone.runUntil(() -> balance.isShown(), 30000);
		assertTrue(Phone.texts(balance).contains("S/. 30.00"));
		phone.click(R.id.rlMyNetwork);
		assertEquals("¿Desea usar el saldo de Mi Red para pagar este servicio?", MyNetworkTest.message(phone.front));
		MyNetworkTest.tapPositive(phone);
		// Confirming hides the balance row, and the test expects both the "Mi Red" and "Efectivo"
		// tiles to be selected at once.
		assertFalse(balance.isShown());
		assertTrue(paymentOption(phone, "Mi Red").isSelected());
		assertTrue(paymentOption(phone, "Efectivo").isSelected());

		int serviceId = OnRide.rideWith2001(phone);
		OnRide.onBoard(phone, serviceId);
		OnRide.driver("end", serviceId);
		// The summary dialog can exist before its view and info section are ready, so the
		// condition checks all three.
		OnRide.until(phone, () -> {
			DialogFragment summary = OnRide.dialog(phone.front, ServiceSummaryDialog.TAG);
			return summary != null && summary.getView() != null
					&& summary.getView().findViewById(R.id.llServiceSummaryInfo).getVisibility() == View.VISIBLE;
		}, 60000);
		View summary = OnRide.dialog(phone.front, ServiceSummaryDialog.TAG).getView();
		assertTrue(summary.findViewById(R.id.rlMyNetworkDiscount).isShown());
		String used = ((TextView) summary.findViewById(R.id.tvServiceSummaryMyNetworkDiscountValue)).getText().toString();
		// Reads the balance straight from the service instead of from the app.
		String balanceNow = OnRide.post("http://" + Phone.IP + "/WS/Contratos/MyNetTaxiService.svc/GetNetBalance", "{\"codeNetTaxi\":\"ROSA0011\"}");
		// Removes every character except digits and dots before parsing the discount.
		double spent = Double.parseDouble(used.replaceAll("[^0-9.]", ""));
		assertTrue(used, spent > 0);
		// The regex keeps only the number after "Balance":. For example, a spent amount of 12.50
		// expects a balance of 17.50, give or take 0.005.
		assertEquals(balanceNow, 30 - spent, Double.parseDouble(balanceNow.replaceAll("(?s).*\"Balance\":([0-9.]+).*", "$1")), 0.005);
	}

	@Test
	public void belowTheMinimumBalanceTheFormSaysTheMinimum() throws Exception
	{
		Phone phone = Phone.signIn("jorge.huaman@mail.example", "Jorge12345");
		paymentOption(phone, "Mi Red").performClick();
		phone.runUntil(() -> MyNetworkTest.dialog(phone.front) != null, 30000);
		assertEquals("Para pagar un servicio con Mi Red necesita un saldo de al menos S/ 10.00",
				MyNetworkTest.message(phone.front));
		assertFalse(phone.front.findViewById(R.id.rlMyNetwork).isShown());
	}

	/** Opens the form's payment options and returns the tile with the text. */
	private static View paymentOption(Phone phone, String text) throws Exception
	{
		phone.runUntil(() -> phone.front.findViewById(R.id.btStartServicePaymentType) != null, 30000);
		phone.click(R.id.btStartServicePaymentType);
		RecyclerView options = phone.front.findViewById(R.id.rvStartOptionContainer);
		phone.runUntil(() -> Phone.texts(options).contains(text), 30000);
		for (int i = 0; i < options.getChildCount(); i++)
		{
			if (Phone.texts(options.getChildAt(i)).contains(text))
			{
				// Returns the tvOption view inside the row, the view whose selected state the test
				// checks.
				return options.getChildAt(i).findViewById(R.id.tvOption);
			}
		}
		throw new AssertionError("no option " + text);
	}
}
