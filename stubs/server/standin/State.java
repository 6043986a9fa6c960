// Stand-in for the REST server: its database, in memory, seeded from the plain data files of stubs/data. Every
// operation and the driver control run while holding this object's lock (StandInServer and DriverControl
// synchronize on it).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class State
{
	/** A client account (accounts.json). */
	public static class Account
	{
		int                   id;
		String                firstName;
		String                lastName;
		String                email;
		String                password;
		String                cellphone;
		String                idDocumentType;
		String                document;
		String                facebookId;
		String                pin;
		String                idCompany;
		String                codeMyNetTaxi;
		String                codeMyNetTaxiParent;
		int                   radioSearchId;
		int                   networkRides;
		boolean               inactive;
		List<Favorite>        favorites = new ArrayList<>();
		String                deviceToken;
		String                notificationCode;
		String                urlPhoto;
		List<Integer>         favoriteDrivers = new ArrayList<>();
		List<Integer>         chargedPromotions = new ArrayList<>();
		/** The charged promotion that the next ride uses, 0 when none. */
		int                   pendingPromotion;
		/** Network balance spent on rides. */
		double                networkSpent;

		String fullName()
		{
			return firstName + " " + lastName;
		}
	}

	/** A favourite address of a client (type 1 other, 2 home, 3 work). */
	public static class Favorite
	{
		int    id;
		int    type;
		String address;
		String description;
		double latitude;
		double longitude;
	}

	/** A driver with his car and position (drivers.json). */
	public static class Driver
	{
		int           id;
		String        firstName;
		String        lastName;
		String        cellphone;
		String        email;
		String        urlPhoto;
		String        brand;
		String        model;
		String        plate;
		String        color;
		String        vehicleUrlImage;
		int           idTaxi;
		int           vehicleType;
		List<Integer> serviceTypes = new ArrayList<>();
		double        latitude;
		double        longitude;
		float         rotation;
		int           rate;
		double        reputation;
		/** The service the driver is on, 0 when free. */
		int           serviceId;

		String fullName()
		{
			return firstName + " " + lastName;
		}
	}

	/** A card registered by a client; only the masked number is kept. */
	public static class Card
	{
		String  tokenId;
		int     userId;
		String  name;
		String  paymentMethod;
		String  cardNumber;
		String  expirationDate;
		String  identificationNumber;
		boolean isDefault;
	}

	/** A promotion code (promotions.json): type 1 percentage, 2 money. */
	public static class Promotion
	{
		int     id;
		String  code;
		int     type;
		double  value;
		boolean active;
	}

	/** A search radius option (radius.json). */
	public static class RadiusOption
	{
		int    id;
		String radio;
	}

	/** A taxi request of a client, open to the drivers' applications until a driver is chosen. */
	public static class RideRequest
	{
		int                           id;
		int                           clientId;
		String                        descriptionFrom;
		String                        descriptionTo;
		double                        latitudeFrom;
		double                        longitudeFrom;
		Double                        latitudeTo;
		Double                        longitudeTo;
		int                           serviceType;
		int                           paymentType;
		int                           vehicleType;
		double                        searchDistance;
		boolean                       useMyNetworkBalance;
		double                        referentialPrice;
		int                           idDeliveryRequest;
		long                          created;
		/** OPEN, NO_DRIVERS, ASSIGNED, CANCELLED, TRANSFERRED. */
		String                        status;
		List<Integer>                 notifiedDrivers = new ArrayList<>();
		/** Applied drivers with their bid. */
		LinkedHashMap<Integer, Double> applied = new LinkedHashMap<>();
		int                           serviceId;
	}

	/** A service (ride) of a client with a driver; reserves are services without a driver yet. */
	public static class Ride
	{
		int            id;
		int            requestId;
		int            clientId;
		int            driverId;
		int            paymentType;
		int            serviceType;
		int            vehicleType;
		String         initialAddress;
		double         initialLatitude;
		double         initialLongitude;
		String         finalAddress;
		Double         finalLatitude;
		Double         finalLongitude;
		String         reference = "";
		double         servicePrice;
		/** The driver's bid that the client accepted, 0 when the trip is priced by the tariff. */
		double         bid;
		boolean        useMyNetworkBalance;
		int            idDeliveryRequest;
		/** 16 driver on the way, 17 arrived, 18 client on board, 19 ended, 20 cancelled by the client, 21 by the driver. */
		int            status;
		long           created;
		long           arrivedAt;
		long           pickedUpAt;
		long           endedAt;
		long           lastModification;
		List<double[]> trace = new ArrayList<>();
		List<JsonObject> costs;
		int            rating;
		String         ratingText;
		boolean        paid = true;
		List<JsonObject> panics = new ArrayList<>();
	}

	/** A reserve: a service booked for a date, status PENDING or CANCELLED. */
	public static class Reserve
	{
		int     id;
		int     clientId;
		int     paymentType;
		int     serviceType;
		int     vehicleType;
		double  initialLatitude;
		double  initialLongitude;
		double  finalLatitude;
		double  finalLongitude;
		String  initialAddress;
		String  finalAddress;
		/** "dd/MM/yyyy" and "HH:mm", UTC as the app sends them. */
		String  dateService;
		String  timeService;
		long    when;
		double  servicePrice;
		boolean useMyNetworkBalance;
		String  status;
	}

	/** A settlement of a network member (network.json). */
	public static class Settlement
	{
		int                    id;
		String                 code;
		double                 amount;
		String                 dateDocument;
		int                    documentType;
		String                 initialDate;
		String                 finalDate;
		List<SettlementDetail> details = new ArrayList<>();
	}

	public static class SettlementDetail
	{
		int     idPerson;
		String  firstName;
		String  lastName;
		int     totalRides;
		double  amount;
		boolean isDirect;
	}

	/** A seeded past service (services.json). */
	static class PastService
	{
		int        id;
		int        clientId;
		int        driverId;
		int        paymentType;
		int        serviceType;
		int        vehicleType;
		String     initialAddress;
		double     initialLatitude;
		double     initialLongitude;
		String     finalAddress;
		double     finalLatitude;
		double     finalLongitude;
		String     created;
		int        durationMinutes;
		int        waitingSeconds;
		int        rating;
		String     ratingText;
		double[][] trace;
	}

	static class RadiusData
	{
		double             nearestRadiusKm;
		int                defaultRadioSearchId;
		List<RadiusOption> options;
	}

	static class NetworkData
	{
		List<JsonObject>  configuration;
		List<Settlement>  settlements;
	}

	/** Average speed in the city, for times estimated from distances. */
	static final double SPEED_KMH = 30;

	final JsonObject                  configuration;
	final String                      terms;
	final Map<Integer, Account>       accounts     = new LinkedHashMap<>();
	final Map<Integer, Driver>        drivers      = new LinkedHashMap<>();
	final Map<String, Card>           cards        = new LinkedHashMap<>();
	final List<Promotion>             promotions;
	final RadiusData                  radius;
	final NetworkData                 network;
	final Map<Integer, RideRequest>   requests     = new LinkedHashMap<>();
	final Map<Integer, Ride>          rides        = new LinkedHashMap<>();
	final Map<Integer, Reserve>       reserves     = new LinkedHashMap<>();
	final Map<Integer, JsonObject>    deliveries   = new LinkedHashMap<>();
	final Map<String, Integer>        sessions     = new HashMap<>();
	/** Mails the server "sent", per address (RecoverPassword writes the new password here). */
	final Map<String, List<String>>   mailbox      = new HashMap<>();
	final List<JsonObject>            payRequests  = new ArrayList<>();
	final Keystore                    keystore;
	final Publisher                   publisher    = new Publisher();

	private int nextAccountId  = 1100;
	private int nextRequestId  = 100;
	private int nextRideId     = 10000;
	private int nextCardId     = 1;
	private int nextFavoriteId = 100;
	private int nextDeliveryId = 700;
	private int nextChargeId   = 800;
	private int nextPaymentId  = 900;
	private int nextSettlementId = 600;

	State(StandInServer server, Keystore keystore) throws IOException
	{
		this.keystore = keystore;
		configuration = server.readData("configuration.json").getAsJsonObject();
		terms = new String(Files.readAllBytes(server.dataFile("terms.html")), StandardCharsets.UTF_8);
		for (Account account : StandInServer.GSON.<List<Account>>fromJson(server.readData("accounts.json"), new TypeToken<List<Account>>() {}.getType()))
		{
			if (account.favorites == null)
			{
				account.favorites = new ArrayList<>();
			}
			account.favoriteDrivers = new ArrayList<>();
			account.chargedPromotions = new ArrayList<>();
			accounts.put(account.id, account);
			nextAccountId = Math.max(nextAccountId, account.id + 1);
			for (Favorite favorite : account.favorites)
			{
				nextFavoriteId = Math.max(nextFavoriteId, favorite.id + 1);
			}
		}
		for (Driver driver : StandInServer.GSON.<List<Driver>>fromJson(server.readData("drivers.json"), new TypeToken<List<Driver>>() {}.getType()))
		{
			drivers.put(driver.id, driver);
		}
		promotions = StandInServer.GSON.fromJson(server.readData("promotions.json"), new TypeToken<List<Promotion>>() {}.getType());
		radius = StandInServer.GSON.fromJson(server.readData("radius.json"), RadiusData.class);
		network = StandInServer.GSON.fromJson(server.readData("network.json"), NetworkData.class);
		for (Settlement settlement : network.settlements)
		{
			nextSettlementId = Math.max(nextSettlementId, settlement.id + 1);
		}
		for (PastService past : StandInServer.GSON.<List<PastService>>fromJson(server.readData("services.json"), new TypeToken<List<PastService>>() {}.getType()))
		{
			addPastService(past);
		}
	}

	private void addPastService(PastService past)
	{
		Ride ride = new Ride();
		ride.id = past.id;
		ride.clientId = past.clientId;
		ride.driverId = past.driverId;
		ride.paymentType = past.paymentType;
		ride.serviceType = past.serviceType;
		ride.vehicleType = past.vehicleType;
		ride.initialAddress = past.initialAddress;
		ride.initialLatitude = past.initialLatitude;
		ride.initialLongitude = past.initialLongitude;
		ride.finalAddress = past.finalAddress;
		ride.finalLatitude = past.finalLatitude;
		ride.finalLongitude = past.finalLongitude;
		ride.created = OffsetDateTime.parse(past.created).toInstant().toEpochMilli();
		ride.arrivedAt = ride.created + 5 * 60000L;
		ride.pickedUpAt = ride.arrivedAt + past.waitingSeconds * 1000L;
		ride.endedAt = ride.pickedUpAt + past.durationMinutes * 60000L;
		ride.lastModification = ride.endedAt;
		ride.status = 19;
		ride.rating = past.rating;
		ride.ratingText = past.ratingText;
		for (double[] point : past.trace)
		{
			ride.trace.add(point);
		}
		ride.costs = costsOf(ride, accounts.get(ride.clientId));
		ride.servicePrice = costValue(ride.costs, 10);
		rides.put(ride.id, ride);
		nextRideId = Math.max(nextRideId, ride.id + 1);
	}

	// ---------------------------------------------------------------------------------------------
	// Look-ups

	Account accountByEmail(String email)
	{
		if (email == null)
		{
			return null;
		}
		for (Account account : accounts.values())
		{
			if (account.email.equalsIgnoreCase(email.trim()))
			{
				return account;
			}
		}
		return null;
	}

	Account accountByCode(String code)
	{
		if (code == null || code.trim().isEmpty())
		{
			return null;
		}
		for (Account account : accounts.values())
		{
			if (account.codeMyNetTaxi != null && account.codeMyNetTaxi.equalsIgnoreCase(code.trim()))
			{
				return account;
			}
		}
		return null;
	}

	/** The account of a session token, or null when the token is unknown or replaced by a newer login. */
	Account accountByToken(String token)
	{
		Integer id = token == null ? null : sessions.get(token);
		return id == null ? null : accounts.get(id);
	}

	/** Opens a new session for the account; its former sessions end. */
	String newSession(Account account)
	{
		sessions.values().removeIf(id -> id == account.id);
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, account.id);
		return token;
	}

	/** The account's open session token, or a new one when it has none. */
	String sessionOf(Account account)
	{
		for (Map.Entry<String, Integer> session : sessions.entrySet())
		{
			if (session.getValue() == account.id)
			{
				return session.getKey();
			}
		}
		return newSession(account);
	}

	int newAccountId()
	{
		return nextAccountId++;
	}

	int newRequestId()
	{
		return nextRequestId++;
	}

	int newRideId()
	{
		return nextRideId++;
	}

	String newCardToken()
	{
		return "tok_" + (nextCardId++);
	}

	int newFavoriteId()
	{
		return nextFavoriteId++;
	}

	int newDeliveryId()
	{
		return nextDeliveryId++;
	}

	int newChargeId()
	{
		return nextChargeId++;
	}

	int newPaymentId()
	{
		return nextPaymentId++;
	}

	int newSettlementId()
	{
		return nextSettlementId++;
	}

	RadiusOption radiusOption(int id)
	{
		for (RadiusOption option : radius.options)
		{
			if (option.id == id)
			{
				return option;
			}
		}
		return null;
	}

	/** The client's search radius in km. */
	double radiusKm(Account account)
	{
		RadiusOption option = account == null ? null : radiusOption(account.radioSearchId);
		if (option == null)
		{
			option = radiusOption(radius.defaultRadioSearchId);
		}
		return option == null ? radius.nearestRadiusKm : Double.parseDouble(option.radio);
	}

	List<Card> cardsOf(int userId)
	{
		List<Card> list = new ArrayList<>();
		for (Card card : cards.values())
		{
			if (card.userId == userId)
			{
				list.add(card);
			}
		}
		return list;
	}

	/** The client's current service (driver on the way, arrived or client on board), or null. */
	Ride currentRide(int clientId)
	{
		Ride current = null;
		for (Ride ride : rides.values())
		{
			if (ride.clientId == clientId && ride.status >= 16 && ride.status <= 18)
			{
				current = ride;
			}
		}
		return current;
	}

	/** The id of the client's ended service still waiting for its card payment, 0 when none. */
	int pendingPayment(int clientId)
	{
		for (Ride ride : rides.values())
		{
			if (ride.clientId == clientId && ride.status == 19 && !ride.paid)
			{
				return ride.id;
			}
		}
		return 0;
	}

	/** Drivers free for a service type and vehicle type within radiusKm of a point, nearest first. */
	List<Driver> freeDriversNear(double latitude, double longitude, double radiusKm, int serviceType, int vehicleType)
	{
		List<Driver> list = new ArrayList<>();
		for (Driver driver : drivers.values())
		{
			if (driver.serviceId == 0
					&& (serviceType <= 0 || driver.serviceTypes.contains(serviceType))
					&& (vehicleType <= 0 || driver.vehicleType == vehicleType)
					&& distanceKm(latitude, longitude, driver.latitude, driver.longitude) <= radiusKm)
			{
				list.add(driver);
			}
		}
		list.sort((a, b) -> Double.compare(distanceKm(latitude, longitude, a.latitude, a.longitude),
				distanceKm(latitude, longitude, b.latitude, b.longitude)));
		return list;
	}

	// ---------------------------------------------------------------------------------------------
	// Configuration and tariffs

	JsonObject configurationItem(String block, String idKey, int id)
	{
		for (JsonElement element : configuration.getAsJsonArray(block))
		{
			JsonObject item = element.getAsJsonObject();
			if (item.has(idKey) && item.get(idKey).getAsInt() == id)
			{
				return item;
			}
		}
		return null;
	}

	String general(int id, String fallback)
	{
		JsonObject item = configurationItem("General", "ConfigurationID", id);
		return item == null ? fallback : item.get("Value").getAsString();
	}

	String description(String block, int id)
	{
		JsonObject item = configurationItem(block, "ConfigurationID", id);
		return item == null ? "" : item.get("Description").getAsString();
	}

	String networkConfiguration(int id, String fallback)
	{
		for (JsonObject item : network.configuration)
		{
			if (item.get("IdConfiguration").getAsInt() == id)
			{
				return item.get("Value").getAsString();
			}
		}
		return fallback;
	}

	/**
	 * The fare of a trip of km and minutes: (base + km * costPerKm + minutes * costPerMinute) * multiplier of the
	 * vehicle, plus the additional tariff of the service type, at least the minimum of the service type; null when
	 * the vehicle or the service type has no tariff.
	 */
	Double fare(double km, double minutes, int vehicleType, int serviceType)
	{
		JsonObject vehicle = configurationItem("Vehicle", "ConfigurationID", vehicleType);
		JsonObject service = configurationItem("ServiceType", "ConfigurationID", serviceType);
		if (vehicle == null || service == null)
		{
			return null;
		}
		double price = (vehicle.get("BaseRate").getAsDouble() + km * vehicle.get("CostXKm").getAsDouble()
				+ minutes * vehicle.get("CostXMinute").getAsDouble()) * vehicle.get("Multiplier").getAsDouble()
				+ service.get("AdditionalTariff").getAsDouble();
		JsonObject minimum = configurationItem("ServiceTypeTariff", "ServiceTypeId", serviceType);
		if (minimum != null)
		{
			price = Math.max(price, Double.parseDouble(minimum.get("Value").getAsString()));
		}
		return Math.round(price * 10) / 10.0;
	}

	/** The referential price between two points: great-circle distance, time at the city speed. */
	Double referentialFare(double lat1, double lng1, double lat2, double lng2, int vehicleType, int serviceType)
	{
		double km = distanceKm(lat1, lng1, lat2, lng2);
		return fare(km, km / SPEED_KMH * 60, vehicleType, serviceType);
	}

	/** Network balance of an account: what its network contributed, less what was settled and spent. */
	double networkBalance(Account account)
	{
		double settled = 0;
		for (Settlement settlement : network.settlements)
		{
			if (settlement.code.equalsIgnoreCase(account.codeMyNetTaxi))
			{
				settled += settlement.amount;
			}
		}
		return round(networkTotalPay(account) - settled - account.networkSpent);
	}

	/** Everything the account's network contributed: direct members' rides and their members' rides. */
	double networkTotalPay(Account account)
	{
		double total = 0;
		for (Account child : networkChildren(account))
		{
			total += contributionToParent(child);
			for (Account grandChild : networkChildren(child))
			{
				total += networkRides(grandChild) * Double.parseDouble(networkConfiguration(11, "0"));
			}
		}
		return round(total);
	}

	double contributionToParent(Account account)
	{
		return round(networkRides(account) * Double.parseDouble(networkConfiguration(10, "0")));
	}

	/** Rides of an account that count for the network: the seeded ones and the ended services. */
	int networkRides(Account account)
	{
		int count = account.networkRides;
		for (Ride ride : rides.values())
		{
			if (ride.clientId == account.id && ride.status == 19 && ride.created > startTime)
			{
				count++;
			}
		}
		return count;
	}

	private final long startTime = System.currentTimeMillis();

	List<Account> networkChildren(Account account)
	{
		List<Account> list = new ArrayList<>();
		if (account.codeMyNetTaxi == null)
		{
			return list;
		}
		for (Account other : accounts.values())
		{
			if (account.codeMyNetTaxi.equalsIgnoreCase(other.codeMyNetTaxiParent))
			{
				list.add(other);
			}
		}
		return list;
	}

	/** All members under an account. */
	int networkSize(Account account)
	{
		int size = 0;
		for (Account child : networkChildren(account))
		{
			size += 1 + networkSize(child);
		}
		return size;
	}

	/**
	 * The cost rows of an ended service, with the ids of the app's CostEnum: 1 fare (the accepted bid, else the
	 * tariff on the trace's distance and the trip's time, at least the time at the city speed), 6 waiting beyond the
	 * courtesy time, 7 tolls, 8 parkings, 5 promotion discount, 14 delivery insurance, 16 network balance used,
	 * 10 total.
	 */
	List<JsonObject> costsOf(Ride ride, Account client)
	{
		double km = 0;
		if (ride.trace.size() >= 2)
		{
			for (int i = 1; i < ride.trace.size(); i++)
			{
				km += distanceKm(ride.trace.get(i - 1)[0], ride.trace.get(i - 1)[1], ride.trace.get(i)[0], ride.trace.get(i)[1]);
			}
		}
		else if (ride.finalLatitude != null)
		{
			km = distanceKm(ride.initialLatitude, ride.initialLongitude, ride.finalLatitude, ride.finalLongitude);
		}
		double minutes = Math.max((ride.endedAt - ride.pickedUpAt) / 60000.0, km / SPEED_KMH * 60);
		Double fare = ride.bid > 0 ? Double.valueOf(ride.bid) : fare(km, minutes, ride.vehicleType, ride.serviceType);
		double base = fare == null ? 0 : fare;
		JsonObject vehicle = configurationItem("Vehicle", "ConfigurationID", ride.vehicleType);
		double waitedMinutes = (ride.pickedUpAt - ride.arrivedAt) / 60000.0 - Double.parseDouble(general(8, "5"));
		double waiting = waitedMinutes > 0 && vehicle != null ? round(Math.ceil(waitedMinutes) * vehicle.get("CostXMinute").getAsDouble()) : 0;
		double insurance = 0;
		JsonObject delivery = deliveries.get(ride.idDeliveryRequest);
		if (delivery != null && delivery.has("addInsurance") && delivery.get("addInsurance").getAsBoolean())
		{
			insurance = round(delivery.get("itemValue").getAsDouble() * Double.parseDouble(general(49, "0")) / 100);
		}
		double subtotal = base + waiting + insurance;
		double discount = 0;
		if (client != null && client.pendingPromotion != 0 && ride.created > startTime)
		{
			for (Promotion promotion : promotions)
			{
				if (promotion.id == client.pendingPromotion)
				{
					discount = round(Math.min(subtotal, promotion.type == 1 ? subtotal * promotion.value / 100 : promotion.value));
				}
			}
			client.pendingPromotion = 0;
		}
		double networkUsed = 0;
		if (client != null && (ride.useMyNetworkBalance || ride.paymentType == 5) && ride.created > startTime)
		{
			networkUsed = round(Math.max(0, Math.min(networkBalance(client), subtotal - discount)));
			client.networkSpent += networkUsed;
		}
		List<JsonObject> costs = new ArrayList<>();
		costs.add(cost(1, "Tarifa base", base));
		costs.add(cost(6, "Tiempo de espera", waiting));
		costs.add(cost(7, "Peajes", 0));
		costs.add(cost(8, "Estacionamientos", 0));
		costs.add(cost(5, "Descuento", discount));
		if (delivery != null)
		{
			costs.add(cost(14, "Seguro de encomienda", insurance));
		}
		if (networkUsed > 0)
		{
			costs.add(cost(16, "Saldo de Mi Red", networkUsed));
		}
		costs.add(cost(10, "Total", round(subtotal - discount - networkUsed)));
		return costs;
	}

	private static JsonObject cost(int id, String description, double value)
	{
		JsonObject cost = new JsonObject();
		cost.addProperty("IdCost", id);
		cost.addProperty("Description", description);
		cost.addProperty("CostValue", value);
		return cost;
	}

	static double costValue(List<JsonObject> costs, int id)
	{
		for (JsonObject cost : costs)
		{
			if (cost.get("IdCost").getAsInt() == id)
			{
				return cost.get("CostValue").getAsDouble();
			}
		}
		return 0;
	}

	// ---------------------------------------------------------------------------------------------
	// Answers

	/** A service in the shape of CurrentServiceInformationResultData (also the history rows). */
	JsonObject serviceJson(Ride ride)
	{
		Account client = accounts.get(ride.clientId);
		Driver driver = drivers.get(ride.driverId);
		JsonObject json = new JsonObject();
		json.addProperty("IdService", ride.id);
		json.addProperty("IdClient", ride.clientId);
		json.addProperty("Client", client == null ? "" : client.fullName());
		json.addProperty("FirstNameClient", client == null ? "" : client.firstName);
		json.addProperty("LastNameClient", client == null ? "" : client.lastName);
		json.addProperty("IdDriver", ride.driverId);
		json.addProperty("IdTaxi", driver == null ? 0 : driver.idTaxi);
		json.addProperty("Driver", driver == null ? "" : driver.fullName());
		json.addProperty("FirstNameDriver", driver == null ? "" : driver.firstName);
		json.addProperty("LastNameDriver", driver == null ? "" : driver.lastName);
		json.addProperty("Cellphone", driver == null ? "" : driver.cellphone);
		json.addProperty("UrlPhoto", driver == null ? "" : driver.urlPhoto);
		json.addProperty("VehicleUrlImage", driver == null ? "" : driver.vehicleUrlImage);
		json.addProperty("Marca", driver == null ? "" : driver.brand);
		json.addProperty("Model", driver == null ? "" : driver.model);
		json.addProperty("Plate", driver == null ? "" : driver.plate);
		json.addProperty("Color", driver == null ? "" : driver.color);
		json.addProperty("RateDriver", driver == null ? 0 : driver.rate);
		json.addProperty("Reputation", driver == null ? 0 : driver.reputation);
		json.addProperty("DriverLatitude", driver == null ? 0 : driver.latitude);
		json.addProperty("DriverLongitude", driver == null ? 0 : driver.longitude);
		json.addProperty("Rotation", driver == null ? 0 : driver.rotation);
		json.addProperty("Favorite", client != null && client.favoriteDrivers.contains(ride.driverId));
		json.addProperty("InitialAddress", ride.initialAddress);
		json.addProperty("InitialLatitude", ride.initialLatitude);
		json.addProperty("InitialLongitude", ride.initialLongitude);
		json.addProperty("FinalAddress", ride.finalAddress);
		json.addProperty("FinalLatitude", ride.finalLatitude);
		json.addProperty("FinalLongitude", ride.finalLongitude);
		json.addProperty("Reference", ride.reference);
		json.addProperty("IdPayType", ride.paymentType);
		json.addProperty("PayType", description("PaymentType", ride.paymentType));
		json.addProperty("IdServiceType", ride.serviceType);
		json.addProperty("ServiceType", description("ServiceType", ride.serviceType));
		json.addProperty("IdStatus", ride.status);
		json.addProperty("Status", statusText(ride.status));
		json.addProperty("ServicePrice", ride.servicePrice);
		json.addProperty("DateService", format("dd/MM/yyyy", ride.created));
		json.addProperty("TimeService", format("HH:mm", ride.created));
		json.addProperty("LastModification", format("dd/MM/yyyy HH:mm:ss", ride.lastModification));
		json.addProperty("CalificationClient", ride.rating);
		json.addProperty("CalificationService", ride.rating);
		if (ride.status == 16 && driver != null)
		{
			json.addProperty("TimeDelay", etaMinutes(driver.latitude, driver.longitude, ride.initialLatitude, ride.initialLongitude));
		}
		json.addProperty("WaitingTime", ride.status == 17 ? (int) ((System.currentTimeMillis() - ride.arrivedAt) / 1000) : 0);
		return json;
	}

	/** A driver in the shape of DriverAppliedToRequestResultData. */
	JsonObject appliedDriverJson(Driver driver, RideRequest request)
	{
		JsonObject json = new JsonObject();
		json.addProperty("IdDriver", driver.id);
		json.addProperty("IdService", request.serviceId);
		json.addProperty("IdServiceType", request.serviceType);
		json.addProperty("FirstName", driver.firstName);
		json.addProperty("LastName", driver.lastName);
		json.addProperty("Cellphone", driver.cellphone);
		json.addProperty("Email", driver.email);
		json.addProperty("UrlPhoto", driver.urlPhoto);
		json.addProperty("VehicleUrlImage", driver.vehicleUrlImage);
		json.addProperty("Marca", driver.brand);
		json.addProperty("Model", driver.model);
		json.addProperty("Plate", driver.plate);
		json.addProperty("Color", driver.color);
		json.addProperty("CurrentLocationLatitude", driver.latitude);
		json.addProperty("CurrentLocationLongitude", driver.longitude);
		json.addProperty("Rotation", Math.round(driver.rotation));
		json.addProperty("Rate", driver.rate);
		json.addProperty("Reputation", driver.reputation);
		Double bid = request.applied.get(driver.id);
		json.addProperty("Bid", bid == null ? 0 : bid);
		return json;
	}

	JsonObject favoriteJson(Favorite favorite)
	{
		JsonObject json = new JsonObject();
		json.addProperty("IdFavoriteAddress", favorite.id);
		json.addProperty("IdFavoriteAddressType", favorite.type);
		json.addProperty("Address", favorite.address);
		json.addProperty("Description", favorite.description);
		json.addProperty("Latitude", favorite.latitude);
		json.addProperty("Longitude", favorite.longitude);
		return json;
	}

	static JsonArray array(List<JsonObject> items)
	{
		JsonArray array = new JsonArray();
		items.forEach(array::add);
		return array;
	}

	static String statusText(int status)
	{
		switch (status)
		{
			case 16:
				return "En camino";
			case 17:
				return "En el punto de recojo";
			case 18:
				return "En viaje";
			case 19:
				return "Finalizado";
			case 20:
				return "Cancelado por el cliente";
			case 21:
				return "Cancelado por el conductor";
			default:
				return "";
		}
	}

	/** Dates and times as the server writes them: Lima time. */
	static String format(String pattern, long millis)
	{
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("America/Lima"));
		return format.format(new Date(millis));
	}

	static int etaMinutes(double lat1, double lng1, double lat2, double lng2)
	{
		return Math.max(1, (int) Math.round(distanceKm(lat1, lng1, lat2, lng2) / SPEED_KMH * 60));
	}

	/** Great-circle distance in km (haversine). */
	static double distanceKm(double lat1, double lng1, double lat2, double lng2)
	{
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** Money to the cent. */
	static double round(double value)
	{
		return Math.round(value * 100) / 100.0;
	}
}
