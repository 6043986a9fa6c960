// Stand-in for the REST server's MainService.svc: the app's configuration, the terms, cards, promotions and
// payments.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.ZoneId;
import java.util.List;

class MainService extends Service
{
	MainService(StandInServer server, State state)
	{
		super(server, state);
	}

	@Override
	void register()
	{
		server.register("MainService.svc/GetConfigurationApp", (body, token) -> StandInServer.Reply.ok(state.configuration));
		server.register("MainService.svc/getTerms", (body, token) -> StandInServer.Reply.ok(state.terms));
		server.register("MainService.svc/CardList", (body, token) -> cardList(body));
		server.register("MainService.svc/RegisterCard", (body, token) -> registerCard(object(body, "card")));
		server.register("MainService.svc/DeleteCard", (body, token) -> deleteCard(body));
		server.register("MainService.svc/SetDefaultCard", (body, token) -> setDefaultCard(body));
		server.register("MainService.svc/GetValidatePromotion", (body, token) -> validatePromotion(body));
		server.register("MainService.svc/GetPromotion", (body, token) -> getPromotion(body));
		server.register("MainService.svc/ChargePromotionClient", (body, token) -> chargePromotion(body));
		server.register("MainService.svc/GetPaymentPending", (body, token) -> paymentPending(body));
		server.register("MainService.svc/GeneratePayment", (body, token) -> generatePayment(body));
	}

	private StandInServer.Reply cardList(JsonObject body)
	{
		JsonArray list = new JsonArray();
		for (State.Card card : state.cardsOf(integer(body, "userId", 0)))
		{
			list.add(cardJson(card));
		}
		return StandInServer.Reply.ok(list);
	}

	private static JsonObject cardJson(State.Card card)
	{
		JsonObject json = new JsonObject();
		json.addProperty("TokenId", card.tokenId);
		json.addProperty("CardNumber", card.cardNumber);
		json.addProperty("PaymentMethod", card.paymentMethod);
		json.addProperty("IsDefault", card.isDefault);
		return json;
	}

	/**
	 * Checks the card as a payment platform would: a known payer, a number that passes Luhn's check and whose
	 * brand is the one named, an expiry "yyyy/MM" not past, a CVV (encrypted, zero-padded to 16) of 3 or 4
	 * digits. The first card becomes the default one.
	 */
	private StandInServer.Reply registerCard(JsonObject card)
	{
		if (card == null)
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		int payerId = integer(card, "payerId", 0);
		if (!state.accounts.containsKey(payerId))
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		String number = text(card, "cardNumber") == null ? "" : text(card, "cardNumber").replaceAll("[\\s-]", "");
		String brand = brand(number);
		if (!number.matches("\\d{13,19}") || !luhn(number) || brand == null || !brand.equalsIgnoreCase(text(card, "paymentMethod")))
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		YearMonth expiry;
		try
		{
			expiry = YearMonth.parse(text(card, "expirationDate").trim().replace('/', '-'));
		}
		catch (RuntimeException e)
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		if (expiry.isBefore(YearMonth.now(ZoneId.of("America/Lima"))))
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		String cvv = state.keystore.decrypt(text(card, "cvv"));
		if (cvv == null || !cvv.matches("0{12}\\d{4}"))
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		if (blank(text(card, "name")))
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		String masked = number.substring(0, 6) + "******" + number.substring(number.length() - 4);
		List<State.Card> cards = state.cardsOf(payerId);
		for (State.Card other : cards)
		{
			if (other.cardNumber.equals(masked) && other.paymentMethod.equals(brand))
			{
				return StandInServer.Reply.error(Codes.REGISTER_EXIST);
			}
		}
		State.Card registered = new State.Card();
		registered.tokenId = state.newCardToken();
		registered.userId = payerId;
		registered.name = text(card, "name").trim();
		registered.paymentMethod = brand;
		registered.cardNumber = masked;
		registered.expirationDate = text(card, "expirationDate");
		registered.identificationNumber = text(card, "identificationNumber");
		registered.isDefault = cards.isEmpty();
		state.cards.put(registered.tokenId, registered);
		return StandInServer.Reply.ok(null);
	}

	/** The brand by the number's prefix, as the app names them (CreditCardTypeEnum). */
	static String brand(String number)
	{
		if (number.startsWith("4"))
		{
			return "VISA";
		}
		if (number.matches("^(5[1-5]|2(2[2-9]|[3-6]\\d|7[01]|720)).*"))
		{
			return "MASTERCARD";
		}
		if (number.matches("^3[47].*"))
		{
			return "AMEX";
		}
		return null;
	}

	static boolean luhn(String number)
	{
		int sum = 0;
		boolean twice = false;
		for (int i = number.length() - 1; i >= 0; i--)
		{
			int digit = number.charAt(i) - '0';
			if (twice)
			{
				digit *= 2;
				if (digit > 9)
				{
					digit -= 9;
				}
			}
			sum += digit;
			twice = !twice;
		}
		return sum % 10 == 0;
	}

	private StandInServer.Reply deleteCard(JsonObject body)
	{
		State.Card card = state.cards.remove(String.valueOf(text(body, "tokenId")));
		if (card == null)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		List<State.Card> rest = state.cardsOf(card.userId);
		if (card.isDefault && !rest.isEmpty())
		{
			rest.get(0).isDefault = true;
		}
		return StandInServer.Reply.ok(null);
	}

	private StandInServer.Reply setDefaultCard(JsonObject body)
	{
		State.Card card = state.cards.get(String.valueOf(text(body, "tokenId")));
		if (card == null)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		for (State.Card other : state.cardsOf(card.userId))
		{
			other.isDefault = other == card;
		}
		return StandInServer.Reply.ok(null);
	}

	/** A promotion code the client may still use: answers its id; unknown, inactive or used: REGISTER_NO_VALID. */
	private StandInServer.Reply validatePromotion(JsonObject body)
	{
		State.Account client = state.accounts.get(integer(body, "idClient", 0));
		String code = text(body, "promotionCode");
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		for (State.Promotion promotion : state.promotions)
		{
			if (code != null && promotion.code.equalsIgnoreCase(code.trim()))
			{
				if (!promotion.active || client.chargedPromotions.contains(promotion.id))
				{
					return StandInServer.Reply.error(Codes.REGISTER_NO_VALID);
				}
				return StandInServer.Reply.ok(promotion.id);
			}
		}
		return StandInServer.Reply.error(Codes.REGISTER_NO_VALID);
	}

	private StandInServer.Reply getPromotion(JsonObject body)
	{
		int id = integer(body, "idPromotion", 0);
		for (State.Promotion promotion : state.promotions)
		{
			if (promotion.id == id)
			{
				JsonObject json = new JsonObject();
				json.addProperty("IdPromotion", promotion.id);
				json.addProperty("IdPromotionType", promotion.type);
				json.addProperty("Value", promotion.value);
				return StandInServer.Reply.ok(json);
			}
		}
		return StandInServer.Reply.error(Codes.NO_EXIST);
	}

	/** Gives the promotion to the client for the next ride; answers the id of that charge. */
	private StandInServer.Reply chargePromotion(JsonObject body)
	{
		State.Account client = state.accounts.get(integer(body, "idClient", 0));
		int id = integer(body, "idPromotion", 0);
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		for (State.Promotion promotion : state.promotions)
		{
			if (promotion.id == id)
			{
				if (!promotion.active || client.chargedPromotions.contains(id))
				{
					return StandInServer.Reply.error(Codes.REGISTER_NO_VALID);
				}
				client.chargedPromotions.add(id);
				client.pendingPromotion = id;
				return StandInServer.Reply.ok(state.newChargeId());
			}
		}
		return StandInServer.Reply.error(Codes.NO_EXIST);
	}

	/** The id of the client's ended card service not paid yet; EMPTY_DATA when none. */
	private StandInServer.Reply paymentPending(JsonObject body)
	{
		int pending = state.pendingPayment(integer(body, "userId", 0));
		return pending == 0 ? StandInServer.Reply.error(Codes.EMPTY_DATA) : StandInServer.Reply.ok(pending);
	}

	/** Charges an ended service to the client's default card; answers the payment id. */
	private StandInServer.Reply generatePayment(JsonObject body)
	{
		State.Ride ride = state.rides.get(integer(body, "serviceId", 0));
		int userId = integer(body, "userId", 0);
		if (ride == null || ride.clientId != userId || ride.status != 19)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		if (ride.paid)
		{
			return StandInServer.Reply.error(Codes.OPERATION_TRUNCATE);
		}
		boolean hasDefault = false;
		for (State.Card card : state.cardsOf(userId))
		{
			hasDefault |= card.isDefault;
		}
		if (!hasDefault)
		{
			return StandInServer.Reply.error(Codes.DONT_HAVE_CARD);
		}
		ride.paid = true;
		return StandInServer.Reply.ok(state.newPaymentId());
	}
}
