// Stand-in for the REST server's SecurityService.svc: accounts, login sessions and devices.
package standin;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.regex.Pattern;

class SecurityService extends Service
{
	private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
	private static final SecureRandom RANDOM = new SecureRandom();

	SecurityService(StandInServer server, State state)
	{
		super(server, state);
	}

	@Override
	void register()
	{
		server.register("SecurityService.svc/CreateUser", (body, token) -> createUser(object(body, "createUser")));
		server.register("SecurityService.svc/Login", (body, token) -> login(object(body, "login")));
		server.register("SecurityService.svc/RecoverPassword", (body, token) -> recoverPassword(body));
		server.register("SecurityService.svc/GetUserInformation", this::getUserInformation);
		server.register("SecurityService.svc/EditUser", (body, token) -> editUser(object(body, "editUser")));
		server.register("SecurityService.svc/SetDevicePerPerson", this::setDevicePerPerson);
	}

	/** Registers a client; answers its IdPerson. */
	private StandInServer.Reply createUser(JsonObject user)
	{
		if (user == null)
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		String email = text(user, "email");
		String password = state.keystore.decrypt(text(user, "password"));
		String cellphone = text(user, "cellphone");
		String socialNetworkCode = text(user, "socialNetworkCode");
		if (blank(email) || !EMAIL.matcher(email.trim()).matches())
		{
			return StandInServer.Reply.error(Codes.EMAIL_INVALIDATE);
		}
		if (password == null || password.length() < 8)
		{
			return StandInServer.Reply.error(Codes.PASSWORD_INVALIDATE);
		}
		if (blank(text(user, "firstName")) || blank(text(user, "lastName")) || blank(cellphone))
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		if (state.accountByEmail(email) != null)
		{
			return StandInServer.Reply.error(Codes.EMAIL_EXIST);
		}
		for (State.Account other : state.accounts.values())
		{
			if (cellphone.trim().equals(other.cellphone))
			{
				return StandInServer.Reply.error(Codes.CELLPHONE_EXIST);
			}
			if (!blank(socialNetworkCode) && socialNetworkCode.equals(other.facebookId))
			{
				return StandInServer.Reply.error(Codes.REGISTER_EXIST);
			}
		}
		String parentCode = text(user, "codeMyNetTaxiParent");
		State.Account parent = null;
		if (!blank(parentCode))
		{
			parent = state.accountByCode(parentCode);
			if (parent == null)
			{
				return StandInServer.Reply.error(Codes.NETWORK_CODE_NO_EXISTS);
			}
		}
		State.Account account = new State.Account();
		account.id = state.newAccountId();
		account.firstName = text(user, "firstName").trim();
		account.lastName = text(user, "lastName").trim();
		account.email = email.trim();
		account.password = password;
		account.cellphone = cellphone.trim();
		account.idDocumentType = text(user, "idDocumentType");
		account.document = text(user, "document");
		account.facebookId = blank(socialNetworkCode) ? "" : socialNetworkCode;
		account.urlPhoto = text(user, "urlPhoto");
		account.pin = "";
		account.idCompany = "";
		account.codeMyNetTaxi = networkCode(account);
		account.codeMyNetTaxiParent = parent == null ? "" : parent.codeMyNetTaxi;
		account.radioSearchId = state.radius.defaultRadioSearchId;
		account.favorites = new ArrayList<>();
		state.accounts.put(account.id, account);
		return StandInServer.Reply.ok(account.id);
	}

	/** A network code of 8 characters: letters of the first name, then the account id. */
	private String networkCode(State.Account account)
	{
		String letters = java.text.Normalizer.normalize(account.firstName, java.text.Normalizer.Form.NFD)
				.replaceAll("[^A-Za-z]", "").toUpperCase();
		String id = String.valueOf(account.id);
		String code = (letters + "XXXXXXXX").substring(0, 8 - id.length()) + id;
		while (state.accountByCode(code) != null)
		{
			code = code.substring(0, 4) + (1000 + RANDOM.nextInt(9000));
		}
		return code;
	}

	/**
	 * userAuthentication 1: email and encrypted password; 2: socialNetworkCode, the Facebook id. Answers the
	 * account and a new session token in the TokenHeader header.
	 */
	private StandInServer.Reply login(JsonObject login)
	{
		if (login == null)
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		State.Account account;
		if (integer(login, "userAuthentication", 1) == 2)
		{
			String facebookId = text(login, "socialNetworkCode");
			account = null;
			for (State.Account candidate : state.accounts.values())
			{
				if (!blank(facebookId) && facebookId.equals(candidate.facebookId))
				{
					account = candidate;
				}
			}
			if (account == null)
			{
				return StandInServer.Reply.error(Codes.EMAIL_INVALIDATE);
			}
		}
		else
		{
			String email = text(login, "email");
			if (blank(email) || !EMAIL.matcher(email.trim()).matches())
			{
				return StandInServer.Reply.error(Codes.LOGIN_INVALIDATE);
			}
			account = state.accountByEmail(email);
			if (account == null)
			{
				return StandInServer.Reply.error(Codes.EMAIL_INVALIDATE);
			}
			String password = state.keystore.decrypt(text(login, "password"));
			if (password == null || !password.equals(account.password))
			{
				return StandInServer.Reply.error(Codes.PASSWORD_INVALIDATE);
			}
		}
		if (account.inactive)
		{
			return StandInServer.Reply.error(Codes.USER_INACTIVE);
		}
		String deviceToken = text(login, "deviceToken");
		if (account.deviceToken != null && deviceToken != null && !account.deviceToken.equals(deviceToken))
		{
			state.publisher.sessionClosed(account, deviceToken);
		}
		account.deviceToken = deviceToken;
		JsonObject result = new JsonObject();
		result.addProperty("IdPerson", account.id);
		result.addProperty("FirstName", account.firstName);
		result.addProperty("LastName", account.lastName);
		result.addProperty("CellPhone", account.cellphone);
		result.addProperty("Email", account.email);
		result.addProperty("IdCompany", account.idCompany);
		result.addProperty("Pin", account.pin);
		result.addProperty("RadioSearchDefault", (int) state.radiusKm(account));
		result.addProperty("CodeMyNetTaxi", account.codeMyNetTaxi);
		return StandInServer.Reply.ok(result).withToken(state.newSession(account));
	}

	/** Gives the account a new password and "mails" it (State.mailbox). */
	private StandInServer.Reply recoverPassword(JsonObject body)
	{
		State.Account account = state.accountByEmail(text(body, "email"));
		if (account == null)
		{
			return StandInServer.Reply.error(Codes.EMAIL_DOESNT_EXIST);
		}
		StringBuilder password = new StringBuilder();
		String characters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
		for (int i = 0; i < 10; i++)
		{
			password.append(characters.charAt(RANDOM.nextInt(characters.length())));
		}
		account.password = password.toString();
		state.mailbox.computeIfAbsent(account.email.toLowerCase(), k -> new ArrayList<>()).add(account.password);
		System.out.println("[mail] " + account.email + ": nueva contraseña " + account.password);
		return StandInServer.Reply.ok(null);
	}

	private StandInServer.Reply getUserInformation(JsonObject body, String token)
	{
		State.Account account = state.accountByToken(token);
		if (account == null)
		{
			return StandInServer.Reply.error(Codes.TOKEN_ERROR);
		}
		String email = text(body, "email");
		if (email != null && !email.trim().equalsIgnoreCase(account.email))
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		JsonObject result = new JsonObject();
		result.addProperty("FirstName", account.firstName);
		result.addProperty("LastName", account.lastName);
		result.addProperty("Cellphone", account.cellphone);
		result.addProperty("Pin", account.pin);
		result.addProperty("IdCompany", account.idCompany);
		return StandInServer.Reply.ok(result);
	}

	private StandInServer.Reply editUser(JsonObject user)
	{
		if (user == null)
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		State.Account account = state.accountByEmail(text(user, "email"));
		if (account == null)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		String firstName = text(user, "firstName");
		String lastName = text(user, "lastName");
		String cellphone = text(user, "cellPhone");
		if (blank(firstName) || blank(lastName) || blank(cellphone))
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		for (State.Account other : state.accounts.values())
		{
			if (other != account && cellphone.trim().equals(other.cellphone))
			{
				return StandInServer.Reply.error(Codes.CELLPHONE_EXIST);
			}
		}
		String pin = text(user, "pin");
		if (!blank(pin) && !pin.trim().matches("\\d{4}"))
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		account.firstName = firstName.trim();
		account.lastName = lastName.trim();
		account.cellphone = cellphone.trim();
		if (pin != null)
		{
			account.pin = pin.trim();
		}
		if (text(user, "urlPhoto") != null)
		{
			account.urlPhoto = text(user, "urlPhoto");
		}
		return StandInServer.Reply.ok(null);
	}

	/** Keeps the push notification code of the account's device. */
	private StandInServer.Reply setDevicePerPerson(JsonObject body, String token)
	{
		State.Account account = state.accountByToken(token);
		if (account == null)
		{
			return StandInServer.Reply.error(Codes.TOKEN_ERROR);
		}
		State.Account named = state.accountByEmail(text(body, "email"));
		if (named != account)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		account.notificationCode = text(body, "notificationCode");
		return StandInServer.Reply.ok(null);
	}
}
