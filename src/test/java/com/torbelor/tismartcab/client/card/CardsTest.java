/*
 * Exercises the client's cards in two places: the Mis tarjetas screen (CardsActivity) and the card
 * option of Main's ride form, against the server at Phone.IP. newAccount creates accounts directly
 * through CreateUser. fill, send and addCard add cards through the AddNewCardDialog form, and rows
 * reads the list back, with a trailing star on the highlighted default card. answer and alert wait
 * for and press buttons of the latest showing AlertDialog, and post fails the test unless the
 * server's ErrorCode is 1.000.
 */
package com.torbelor.tismartcab.client.card;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torbelor.tismartcab.client.data.util.MyKeystoreProvider;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.card.view.activities.CardsActivity;
import com.torbelor.tismartcab.client.presentation.service.view.dialog.AddNewCardDialog;
import com.torbelor.tismartcab.client.ride.Ride;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardsTest
{
	/**
	 * The password of every account newAccount creates; it is sent encrypted with
	 * MyKeystoreProvider.
	 */
	private static final String PASSWORD = "Tarjeta123";

	@Test
	public void theCardsScreenAddsListsSetsTheDefaultAndDeletes() throws Exception
	{
		Phone phone = openCards();
		phone.click(R.id.btCardsAddCard);
		addCard(phone, "4111111111111111", false);
		// The first card added becomes the default: a single row, 1111, starred.
		phone.runUntil(() -> rows(phone, R.id.rvCards).equals(List.of("1111*")), 30000);
		phone.click(R.id.btCardsAddCard);
		addCard(phone, "5555555555554444", true);
		// A second card added does not take the default, so the star stays on 1111.
		phone.runUntil(() -> rows(phone, R.id.rvCards).equals(List.of("1111*", "4444")), 30000);

		tapCard(phone, R.id.rvCards, "4444");
		// Tapping a row asks a question ending with the card's digits. The positive button makes
		// that card the default, moving the star to 4444.
		answer(phone, "4444", AlertDialog.BUTTON_POSITIVE);
		phone.runUntil(() -> rows(phone, R.id.rvCards).equals(List.of("1111", "4444*")), 30000);
		tapCard(phone, R.id.rvCards, "1111");
		// The negative button on the same question deletes the card, leaving only 4444, which is
		// still the default.
		answer(phone, "1111", AlertDialog.BUTTON_NEGATIVE);
		phone.runUntil(() -> rows(phone, R.id.rvCards).equals(List.of("4444*")), 30000);
	}

	@Test
	public void anInvalidNumberOrExpirySendsNothingAndARefusedCardShowsTheServersMessage() throws Exception
	{
		Phone phone = openCards();
		phone.click(R.id.btCardsAddCard);
		// 4111111111111112 differs from the accepted 4111111111111111 only in its last digit, and
		// the form itself rejects it on the number field.
		Dialog form = fill(phone, "4111111111111112", "123", 12, false);
		send(form);
		assertEquals("El número de la tarjeta no es válido",
				String.valueOf(((TextView) form.findViewById(R.id.etAddNewCardCardNumber)).getError()));
		// Month 0 is the no-choice position, so the expiry alert shows and nothing is sent, as the
		// zero request count confirms.
		send(fill(phone, "4111111111111111", "123", 0, false));
		answer(phone, "Seleccione el mes y el año de vencimiento", AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, registerCardRequests());

		// The same card with a two-digit CVV gets past the form but is refused: one RegisterCard
		// request is logged and no default card is recorded.
		send(fill(phone, "4111111111111111", "12", 12, false));
		answer(phone, "No se ha podido registrar su tarjeta", AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, registerCardRequests());
		assertNull(defaultCard());
	}

	@Test
	public void payingByCardInTheRideFormShowsTheCardsAddsOneAndMakesTheChosenOneTheDefault() throws Exception
	{
		Phone phone = Phone.signIn(newAccount(), PASSWORD);
		// Waits until Main's ride form shows its payment-type icon before opening the payment
		// options.
		phone.runUntil(() -> phone.front.findViewById(R.id.ivStartServicePaymentType) != null, 30000);
		phone.click(R.id.btStartServicePaymentType);
		clickOption(phone, "Tarjeta");
		phone.click(R.id.ivAddCreditCard);
		addCard(phone, "4111111111111111", false);
		phone.runUntil(() -> rows(phone, R.id.rvStartSecondOptionContainer).equals(List.of("1111*")), 30000);
		phone.click(R.id.ivAddCreditCard);
		addCard(phone, "5555555555554444", true);
		phone.runUntil(() -> rows(phone, R.id.rvStartSecondOptionContainer).equals(List.of("1111*", "4444")), 30000);
		// The ride form shows the default card masked, with its first six and last four digits
		// around six stars.
		assertEquals("411111******1111", paymentShown(phone));

		tapCard(phone, R.id.rvStartSecondOptionContainer, "4444");
		// Tapping a card in the ride form also makes it the default on the server, as defaultCard
		// then confirms.
		phone.runUntil(() -> paymentShown(phone).equals("555555******4444"), 30000);
		assertEquals("555555******4444", defaultCard());

		phone.click(R.id.btStartServicePaymentType);
		clickOption(phone, "Tarjeta");
		// Reopening the card option shows the star moved to 4444.
		phone.runUntil(() -> rows(phone, R.id.rvStartSecondOptionContainer).equals(List.of("1111", "4444*")), 30000);
	}

	/**
	 * Signed in from the login screen, the ride form lists the card the client has on the server; after adding one
	 * and deleting that one in "Mis tarjetas" it lists only the new one, which the ride is then requested with.
	 */
	@Test
	public void theRideFormListsTheServersCardsAfterTheLoginAndAfterMyCards() throws Exception
	{
		String email = Ride.newClient();
		// The client's server id, read from the control endpoint's result object, is used as
		// payerId so a card can be registered for it.
		int clientId = JsonParser.parseString(Phone.control("account", "{\"email\":\"" + email + "\"}")).getAsJsonObject()
				.getAsJsonObject("result").get("id").getAsInt();
		// Registers a VISA card ending 1111 directly on the server, with the CVV encrypted, so the
		// card exists before the app signs in.
		post("MainService.svc/RegisterCard", "{\"card\":{\"payerId\":" + clientId + ",\"name\":\"Ana Torres\",\"paymentMethod\":\"VISA\","
				+ "\"cardNumber\":\"4111111111111111\",\"expirationDate\":\"2039/12\",\"identificationNumber\":\"40123456\",\"cvv\":\""
				+ MyKeystoreProvider.encrypt("0000000000000123") + "\"}}");
		Ride ride = Ride.signIn(email);
		Phone phone = ride.phone;
		phone.click(R.id.btStartServicePaymentType);
		clickOption(phone, "Tarjeta");
		phone.runUntil(() -> rows(phone, R.id.rvStartSecondOptionContainer).equals(List.of("1111*")), 30000);

		((NavigationView) phone.front.findViewById(R.id.nvMainNavigation)).getMenu().performIdentifierAction(R.id.navMenuCards, 0);
		phone.waitFor(CardsActivity.class);
		phone.click(R.id.btCardsAddCard);
		addCard(phone, "5555555555554444", true);
		phone.runUntil(() -> rows(phone, R.id.rvCards).equals(List.of("1111*", "4444")), 30000);
		tapCard(phone, R.id.rvCards, "1111");
		answer(phone, "1111", AlertDialog.BUTTON_NEGATIVE);
		phone.runUntil(() -> rows(phone, R.id.rvCards).equals(List.of("4444*")), 30000);
		// Back returns to Main, whose ride form must then list only 4444, as the default.
		phone.back();

		phone.click(R.id.btStartServicePaymentType);
		clickOption(phone, "Tarjeta");
		phone.runUntil(() -> rows(phone, R.id.rvStartSecondOptionContainer).equals(List.of("4444*")), 30000);
		tapCard(phone, R.id.rvStartSecondOptionContainer, "4444");
		phone.runUntil(() -> paymentShown(phone).equals("555555******4444"), 30000);
		ride.origin(Ride.KENNEDY);
		ride.request();
		ride.requestId();
		// Requesting the ride with the chosen card leaves 4444 as the server's default.
		assertEquals("555555******4444", defaultCard());
	}

	/** CardRestDataStore logs each RegisterCard request under this tag. */
	private static long registerCardRequests()
	{
		// Counts only messages starting with "{card=", so other entries under the same tag are
		// ignored.
		return ShadowLog.getLogsForTag("registerDevice").stream().filter(log -> log.msg.startsWith("{card=")).count();
	}

	/** Signs a fresh account in and opens its cards from the menu. */
	private static Phone openCards() throws Exception
	{
		Phone phone = Phone.signIn(newAccount(), PASSWORD);
		((NavigationView) phone.front.findViewById(R.id.nvMainNavigation)).getMenu().performIdentifierAction(R.id.navMenuCards, 0);
		phone.waitFor(CardsActivity.class);
		return phone;
	}

	private static String paymentShown(Phone phone)
	{
		return ((TextView) phone.front.findViewById(R.id.tvStartServicePaymentType)).getText().toString();
	}

	/** Clicks the ride form's option with this text. */
	private static void clickOption(Phone phone, String text)
	{
		RecyclerView options = phone.front.findViewById(R.id.rvStartOptionContainer);
		for (int i = 0; i < options.getChildCount(); i++)
		{
			// Looks through the touchable views of every attached row and clicks each TextView
			// whose text equals the option.
			for (View view : options.getChildAt(i).getTouchables())
			{
				if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
				{
					view.performClick();
				}
			}
		}
		// Idling the main looper lets the click's posted work run before the caller continues.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Adds a card with the form of the dialog in front; accepts the success message. */
	private static void addCard(Phone phone, String number, boolean master) throws Exception
	{
		send(fill(phone, number, "123", 12, master));
		answer(phone, "Su tarjeta se registró correctamente", AlertDialog.BUTTON_POSITIVE);
	}

	/** Fills the add-card form of the dialog in front (month 0: none chosen) and returns its dialog. */
	private static Dialog fill(Phone phone, String number, String cvv, int month, boolean master) throws Exception
	{
		// Waits until the fragment is present under AddNewCardDialog.TAG, since its dialog can
		// only be filled once it is there.
		phone.runUntil(() -> phone.front.getFragmentManager().findFragmentByTag(AddNewCardDialog.TAG) != null, 30000);
		Dialog form = ((DialogFragment) phone.front.getFragmentManager().findFragmentByTag(AddNewCardDialog.TAG)).getDialog();
		((TextView) form.findViewById(R.id.etAddNewCardOwner)).setText("Ana Torres");
		((TextView) form.findViewById(R.id.etAddNewCardDNI)).setText("40123456");
		((TextView) form.findViewById(R.id.etAddNewCardCardNumber)).setText(number);
		((TextView) form.findViewById(R.id.etAddNewCardCVV)).setText(cvv);
		((Spinner) form.findViewById(R.id.spAddNewCardMonth)).setSelection(month);
		((Spinner) form.findViewById(R.id.spAddNewCardYear)).setSelection(3);
		// The Master label is tapped only when master is set, and the looper is idled so the
		// choice takes effect before sending.
		if (master)
		{
			form.findViewById(R.id.tvAddNewCardMaster).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		return form;
	}

	private static void send(Dialog form)
	{
		// Does not wait for the server; callers follow with answer or a wait of their own.
		form.findViewById(R.id.btAddNewCardAddCard).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the card row with these last digits. */
	private static void tapCard(Phone phone, int listId, String digits)
	{
		RecyclerView list = phone.front.findViewById(listId);
		for (int i = 0; i < list.getChildCount(); i++)
		{
			TextView card = list.getChildAt(i).findViewById(R.id.tvCard);
			// The whole row text is compared, so digits must be exactly what the row shows; every
			// matching row is clicked.
			if (card.getText().toString().equals(digits))
			{
				card.performClick();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the message ending with this text and answers it with the button. */
	private static void answer(Phone phone, String end, int button) throws Exception
	{
		// Polls until the latest dialog is a showing AlertDialog whose message ends with end, so
		// callers can pass just the card digits such as 4444.
		phone.runUntil(() -> alert() != null && message(alert()).endsWith(end), 30000);
		alert().getButton(button).performClick();
	}

	private static AlertDialog alert()
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Null when the latest dialog is of another kind or already closed, so answer keeps
		// waiting.
		return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
	}

	private static String message(AlertDialog alert)
	{
		TextView message = alert.findViewById(android.R.id.message);
		// An alert without a message view reads as empty text, which never ends with a non-empty
		// end.
		return message == null ? "" : String.valueOf(message.getText());
	}

	/** The card rows shown: last four digits, with "*" on the highlighted (default) card. */
	private static List<String> rows(Phone phone, int listId)
	{
		RecyclerView list = phone.front.findViewById(listId);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
		{
			TextView card = list.getChildAt(i).findViewById(R.id.tvCard);
			// isSelected marks the default: with 1111 as default and 4444 not, this gives [1111*,
			// 4444].
			rows.add(card.getText() + (card.isSelected() ? "*" : ""));
		}
		return rows;
	}

	/** Registers a fresh account on the stand-in and returns its email (password PASSWORD). */
	private static String newAccount() throws Exception
	{
		// n is at most eight digits and is reused twice, in the email and, zero-padded after a 9,
		// as a nine-digit cellphone: n = 1234567 gives the cellphone 901234567.
		long n = System.nanoTime() % 100000000L;
		String email = "tarjetas" + n + "@mail.example";
		String json = "{\"createUser\":{\"email\":\"" + email + "\",\"password\":\"" + MyKeystoreProvider.encrypt(PASSWORD)
				+ "\",\"firstName\":\"Ana\",\"lastName\":\"Torres\",\"cellphone\":\"9" + String.format("%08d", n)
				+ "\",\"idDocumentType\":\"273\",\"document\":\"40123456\"}}";
		post("SecurityService.svc/CreateUser", json);
		return email;
	}

	/** The masked number of the signed-in user's default card, as the stand-in keeps it. */
	private static String defaultCard() throws Exception
	{
		// Needs a signed-in user for its id. Returns the CardNumber of the first card with
		// IsDefault true, or null when there is none.
		JsonArray cards = JsonParser.parseString(post("MainService.svc/CardList",
				"{\"userId\":" + ClientApplication.getAccount().getAccountId() + "}"))
				.getAsJsonObject().getAsJsonObject("CardListResult").getAsJsonArray("Result");
		for (JsonElement card : cards)
		{
			if (card.getAsJsonObject().get("IsDefault").getAsBoolean())
			{
				return card.getAsJsonObject().get("CardNumber").getAsString();
			}
		}
		return null;
	}

	private static String post(String path, String json) throws Exception
	{
		Phone.startStandIns();
		HttpURLConnection connection = (HttpURLConnection) new URL("http://" + Phone.IP + "/WS/Contratos/" + path)
				.openConnection(Proxy.NO_PROXY);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = connection.getOutputStream())
		{
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
		String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The regex keeps only the ErrorCode value. An answer with no ErrorCode field is left
		// whole and fails the equality, as does any code other than 1.000.
		assertEquals("1.000", answer.replaceAll("(?s).*\"ErrorCode\"\\s*:\\s*\"([^\"]*)\".*", "$1"));
		return answer;
	}
}
