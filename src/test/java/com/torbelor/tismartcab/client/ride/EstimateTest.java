/*
 * Checks the request form: the configured options on screen and the estimated price as vehicle and
 * destination change. It also checks the price under the taximeter tariff, and a promotion code
 * that is refused, accepted once, then refused again. price reads the price only while it is
 * shown. Each await therefore waits for a new estimate rather than an old or hidden one.
 */
package com.torbelor.tismartcab.client.ride;

import android.widget.TextView;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The request form: the options of the configuration, the estimated price, and a promotion code. */
@RunWith(RobolectricTestRunner.class)
public class EstimateTest
{
	@Test
	public void theFormOffersTheConfiguredOptionsAndPricesTheTripByDestinationAndVehicle() throws Exception
	{
		Ride ride = Ride.signIn();
		assertTrue(ride.screen().containsAll(java.util.List.of("Económico", "Sedán", "Efectivo")));
		ride.origin(Ride.KENNEDY);
		ride.destination(Ride.JAVIER_PRADO);
		String far = ride.price();
		ride.phone.click(R.id.btStartServiceCarType);
		ride.tap("Camioneta");
		// The price must move away from the first estimate once the van is chosen.
		ride.await(() -> !price(ride).isEmpty() && !far.equals(price(ride)));
		assertEquals("Camioneta", ((TextView) ride.main().findViewById(R.id.tvStartServiceCarType)).getText().toString());
		String farByVan = price(ride);
		ride.destination(Ride.LARCO);
		// A different destination must give a different van price.
		ride.await(() -> !price(ride).isEmpty() && !farByVan.equals(price(ride)));

		// the operator switches to the taximeter tariff (the form is set up again): the distance matrix, then
		// GetCostReferentialTaximeter, which prices the same trip as the server did
		try
		{
			// Changes the server configuration, which outlives the test; hence the finally below.
			ride.configure(1, "2");
			ride.phone.click(R.id.btStartServiceCarType);
			ride.tap("Camioneta");
			ride.await(() -> !price(ride).isEmpty());
			ride.destination(Ride.JAVIER_PRADO);
			// The taximeter price for the same van trip must equal the earlier van estimate.
			ride.await(() -> farByVan.equals(price(ride)));
		}
		finally
		{
			// Restores the setting so later tests see the first tariff.
			ride.configure(1, "1");
		}
	}

	@Test
	public void aPromotionCodeIsValidatedConfirmedAndChargedOnce() throws Exception
	{
		Ride ride = Ride.signIn();
		ride.phone.click(R.id.btStartServicePaymentType);
		ride.tap("Cupón");
		ride.phone.type(R.id.etPromo, "NOEXISTE");
		ride.phone.click(R.id.ivAddPromo);
		ride.see("El código de promoción no es válido");
		ride.tap("Aceptar");

		ride.phone.type(R.id.etPromo, "BIENVENIDA");
		ride.phone.click(R.id.ivAddPromo);
		ride.see("Se aplicará un descuento de 20.00% a su servicio. ¿Desea continuar?");
		ride.tap("Aceptar");
		ride.see("La promoción se aplicó correctamente");
		ride.tap("Aceptar");
		// The promo field is cleared once the code is applied.
		assertEquals("", ((TextView) ride.main().findViewById(R.id.etPromo)).getText().toString());

		ride.phone.click(R.id.btStartServicePaymentType);
		ride.tap("Cupón");
		ride.phone.type(R.id.etPromo, "BIENVENIDA");
		ride.phone.click(R.id.ivAddPromo);
		// A code already used is refused like an unknown one.
		ride.see("El código de promoción no es válido");
	}

	private static String price(Ride ride)
	{
		TextView price = ride.main().findViewById(R.id.tv_price);
		// Hidden counts as no price yet.
		return price.isShown() ? price.getText().toString() : "";
	}
}
