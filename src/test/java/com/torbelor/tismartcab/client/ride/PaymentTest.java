package com.torbelor.tismartcab.client.ride;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.util.MyKeystoreProvider;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.card.view.activities.CardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest
{
	private static final String REST = "http://" + Phone.IP + "/WS/Contratos/";

	/**
	 * Job 10: a card ride ended unpaid (its only card deleted on the way) is offered on opening; the retry without
	 * a card fails and offers the change of card (CardsActivity for the service); with a card again it is paid.
	 */
	@Test
	public void aPendingCardRideIsRetriedThenPaid() throws Exception
	{
		String email = OnRide.newClient();
		int serviceId = unpaidCardRide(email);

		Phone phone = Phone.signIn(email, OnRide.PASSWORD);
		MainActivity main = (MainActivity) phone.front;
		OnRide.until(phone, () -> "Tienes un pago pendiente ¿Deseas volver a intentar pagar?".equals(OnRide.confirmation(main)), 60000);
		OnRide.confirm(phone, R.id.btGenericConfirmationPositive);
		OnRide.until(phone, () -> "No se pudo realizar el pago ¿Deseas volver a intentar pagar?".equals(OnRide.confirmation(main)), 60000);

		addCard(email);
		OnRide.confirm(phone, R.id.btGenericConfirmationPositive);
		OnRide.until(phone, () -> "Servicio pagado".equals(OnRide.confirmation(main)), 60000);
		assertEquals(-1, OnRide.post(REST + "MainService.svc/GetPaymentPending", "{\"userId\":" + id(email) + "}").indexOf("\"Result\":" + serviceId));
	}

	@Test
	public void theFailedPaymentOffersAnotherCardForTheService() throws Exception
	{
		String email = OnRide.newClient();
		int serviceId = unpaidCardRide(email);

		Phone phone = Phone.signIn(email, OnRide.PASSWORD);
		MainActivity main = (MainActivity) phone.front;
		OnRide.until(phone, () -> OnRide.confirmation(main) != null, 60000);
		OnRide.confirm(phone, R.id.btGenericConfirmationPositive);
		OnRide.until(phone, () -> "No se pudo realizar el pago ¿Deseas volver a intentar pagar?".equals(OnRide.confirmation(main)), 60000);
		OnRide.confirm(phone, R.id.btGenericConfirmationNegative);
		CardsActivity cards = phone.waitFor(CardsActivity.class);
		assertEquals(serviceId, cards.getIntent().getIntExtra("arg_idservice", 0));
	}

	/** What the client's other session did: a card ride with driver 2001 whose only card was deleted before the end. */
	private static int unpaidCardRide(String email) throws Exception
	{
		addCard(email);
		int serviceId = OnRide.rideOverRest(email, 2);
		OnRide.driver("arrive", serviceId);
		OnRide.driver("pickUp", serviceId);
		String cards = OnRide.post(REST + "MainService.svc/CardList", "{\"userId\":" + id(email) + "}");
		Matcher card = Pattern.compile("\"TokenId\":\"([^\"]+)\"").matcher(cards);
		card.find();
		OnRide.post(REST + "MainService.svc/DeleteCard", "{\"tokenId\":\"" + card.group(1) + "\"}");
		OnRide.driver("end", serviceId);
		return serviceId;
	}

	/** Registers the test card for the client, which becomes the default one. */
	private static void addCard(String email) throws Exception
	{
		OnRide.post(REST + "MainService.svc/RegisterCard", "{\"card\":{\"payerId\":" + id(email) + ",\"name\":\"Ana Ride\",\"paymentMethod\":\"VISA\","
				+ "\"cardNumber\":\"4111111111111111\",\"expirationDate\":\"2039/12\",\"identificationNumber\":\"12345678\",\"cvv\":\""
				+ MyKeystoreProvider.encrypt("0000000000000123") + "\"}}");
	}

	private static int id(String email)
	{
		return OnRide.accountId(email);
	}
}
