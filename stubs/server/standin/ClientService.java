// Stand-in for the REST server's ClientService.svc: the client's requests and rides, reserves, deliveries,
// favourite drivers and addresses, and search radius.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

class ClientService extends Service
{
	/** A reserve can no longer be cancelled this close to its time: the drivers have been told. */
	private static final long RESERVE_NOTICE_MILLIS = 30 * 60000L;
	private static final SecureRandom RANDOM = new SecureRandom();

	ClientService(StandInServer server, State state)
	{
		super(server, state);
	}

	@Override
	void register()
	{
		server.register("ClientService.svc/RequestTaxiV2", (body, token) ->
		{
			State.Account client = state.accountByToken(token);
			return client == null ? StandInServer.Reply.error(Codes.TOKEN_ERROR) : requestTaxi(object(body, "requestTaxi"), client);
		});
		server.register("ClientService.svc/RequestTaxiV3", (body, token) ->
		{
			JsonObject request = object(body, "requestTaxi");
			State.Account client = request == null ? null : state.accounts.get(integer(request, "idClient", 0));
			return client == null ? StandInServer.Reply.error(Codes.NO_EXIST) : requestTaxi(request, client);
		});
		server.register("ClientService.svc/GetCurrentRequest", (body, token) -> currentRequest(body));
		server.register("ClientService.svc/CancelRequest", this::cancelRequest);
		server.register("ClientService.svc/GetDriversAppliedToRequest", (body, token) -> driversApplied(body));
		server.register("ClientService.svc/GetRequestDriver", (body, token) -> requestDriver(body));
		server.register("ClientService.svc/SelectDriverToRideV2", (body, token) -> selectDriver(object(body, "requestService")));
		server.register("ClientService.svc/CancelRide", this::cancelRide);
		server.register("ClientService.svc/TransferRequest", (body, token) -> transferRequest(body));
		server.register("ClientService.svc/RegisterDeliverySecurityCode", (body, token) -> registerDelivery(object(body, "deliveryRequestDC")));
		server.register("ClientService.svc/ReserveTaxi", (body, token) -> reserveTaxi(object(body, "serviceDC")));
		server.register("ClientService.svc/CancelReserve", (body, token) -> cancelReserve(body));
		server.register("ClientService.svc/GetCurrentPositionDriver", this::currentPositionDriver);
		server.register("ClientService.svc/AddDriverFavorites", this::addDriverFavorites);
		server.register("ClientService.svc/GetRadioSearchClient", (body, token) -> radioSearch(body));
		server.register("ClientService.svc/UpdateRadioSearchClient", (body, token) -> updateRadioSearch(body));
		server.register("ClientService.svc/GetAddressFavorites", (body, token) -> favorites(body));
		server.register("ClientService.svc/AddAddressFavorites", (body, token) -> addFavorite(object(body, "addressFavorite")));
		server.register("ClientService.svc/UpdateAddressFavorites", (body, token) -> updateFavorite(body));
		server.register("ClientService.svc/RemoveAddressFavorites", (body, token) -> removeFavorite(body));
		server.register("ClientService.svc/GetLastServicesAddresses", (body, token) -> lastAddresses(body));
	}

	// ---------------------------------------------------------------------------------------------
	// Requests

	/**
	 * Opens a request to the free drivers of its service and vehicle type within the search distance (km; the
	 * client's radius when 0). Answers its id; NO_DRIVERS_FOUND (with the id) when no driver is near.
	 */
	private StandInServer.Reply requestTaxi(JsonObject body, State.Account client)
	{
		if (body == null || number(body, "latitudeFrom") == null || number(body, "longitudeFrom") == null)
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		int pending = state.pendingPayment(client.id);
		if (pending != 0)
		{
			return StandInServer.Reply.error(Codes.PENDING_PAYMENT, pending);
		}
		int serviceType = integer(body, "idServiceType", 0);
		int vehicleType = integer(body, "idVehicleType", 0);
		int paymentType = integer(body, "idPaymentType", 1);
		double latitude = number(body, "latitudeFrom");
		double longitude = number(body, "longitudeFrom");
		Double latitudeTo = number(body, "latitudeTo");
		Double longitudeTo = number(body, "longitudeTo");
		if (state.fare(0, 0, vehicleType, serviceType) == null)
		{
			return StandInServer.Reply.error(Codes.NOT_BASE_FARE);
		}
		double price = number(body, "referentialPrice") == null ? 0 : number(body, "referentialPrice");
		if (price <= 0 && latitudeTo != null && longitudeTo != null)
		{
			price = state.referentialFare(latitude, longitude, latitudeTo, longitudeTo, vehicleType, serviceType);
		}
		if (paymentType == 2)
		{
			if (state.cardsOf(client.id).isEmpty())
			{
				return StandInServer.Reply.error(Codes.DONT_HAVE_CARD);
			}
			if (price > 0 && price < Double.parseDouble(state.general(28, "0")))
			{
				return StandInServer.Reply.error(Codes.CARD_MINIMUM_FARE);
			}
		}
		int idDeliveryRequest = integer(body, "idDeliveryRequest", 0);
		if (idDeliveryRequest != 0 && !state.deliveries.containsKey(idDeliveryRequest))
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		State.RideRequest request = state.requests.get(integer(body, "idRequest", 0));
		if (request == null || request.clientId != client.id || "ASSIGNED".equals(request.status))
		{
			request = new State.RideRequest();
			request.id = state.newRequestId();
			state.requests.put(request.id, request);
		}
		request.clientId = client.id;
		request.descriptionFrom = text(body, "descriptionFrom");
		request.descriptionTo = text(body, "descriptionTo");
		request.latitudeFrom = latitude;
		request.longitudeFrom = longitude;
		request.latitudeTo = latitudeTo;
		request.longitudeTo = longitudeTo;
		request.serviceType = serviceType;
		request.paymentType = paymentType;
		request.vehicleType = vehicleType;
		double searchDistance = number(body, "searchDistance") == null ? 0 : number(body, "searchDistance");
		request.searchDistance = searchDistance > 0 ? searchDistance : state.radiusKm(client);
		request.useMyNetworkBalance = bool(body, "useMyNetworkBalance");
		request.referentialPrice = price;
		request.idDeliveryRequest = idDeliveryRequest;
		request.created = System.currentTimeMillis();
		request.applied.clear();
		request.notifiedDrivers.clear();
		for (State.Driver driver : state.freeDriversNear(latitude, longitude, request.searchDistance, serviceType, vehicleType))
		{
			request.notifiedDrivers.add(driver.id);
		}
		if (request.notifiedDrivers.isEmpty())
		{
			request.status = "NO_DRIVERS";
			return StandInServer.Reply.error(Codes.NO_DRIVERS_FOUND, request.id);
		}
		request.status = "OPEN";
		return StandInServer.Reply.ok(request.id);
	}

	/** Seconds a request stays open to applications (general configuration 27). */
	private int waitSeconds()
	{
		return Integer.parseInt(state.general(27, "10"));
	}

	/** The client's open request and the seconds it still waits for drivers; IdRequest 0 when none. */
	private StandInServer.Reply currentRequest(JsonObject body)
	{
		int clientId = integer(body, "idClient", 0);
		State.RideRequest current = null;
		for (State.RideRequest request : state.requests.values())
		{
			if (request.clientId == clientId && "OPEN".equals(request.status))
			{
				current = request;
			}
		}
		JsonObject json = new JsonObject();
		json.addProperty("IdRequest", current == null ? 0 : current.id);
		json.addProperty("SecondsMissing", current == null ? 0
				: Math.max(0, waitSeconds() - (int) ((System.currentTimeMillis() - current.created) / 1000)));
		return StandInServer.Reply.ok(json);
	}

	private StandInServer.Reply cancelRequest(JsonObject body, String token)
	{
		State.Account client = state.accountByToken(token);
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.TOKEN_ERROR);
		}
		State.RideRequest request = state.requests.get(integer(body, "idRequest", 0));
		if (request == null || request.clientId != client.id)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		if ("ASSIGNED".equals(request.status))
		{
			return StandInServer.Reply.error(Codes.INVALID_STATUS);
		}
		request.status = "CANCELLED";
		return StandInServer.Reply.ok(null);
	}

	private StandInServer.Reply driversApplied(JsonObject body)
	{
		State.RideRequest request = state.requests.get(integer(body, "idRequest", 0));
		if (request == null)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		JsonArray list = new JsonArray();
		if ("OPEN".equals(request.status))
		{
			for (int driverId : request.applied.keySet())
			{
				State.Driver driver = state.drivers.get(driverId);
				if (driver.serviceId == 0)
				{
					list.add(state.appliedDriverJson(driver, request));
				}
			}
		}
		return list.size() == 0 ? StandInServer.Reply.error(Codes.EMPTY_DATA) : StandInServer.Reply.ok(list);
	}

	private StandInServer.Reply requestDriver(JsonObject body)
	{
		State.RideRequest request = state.requests.get(integer(body, "idRequest", 0));
		State.Driver driver = state.drivers.get(integer(body, "idDriver", 0));
		if (request == null || driver == null || !request.applied.containsKey(driver.id) || driver.serviceId != 0
				|| !"OPEN".equals(request.status))
		{
			return StandInServer.Reply.error(Codes.EMPTY_DATA);
		}
		return StandInServer.Reply.ok(state.appliedDriverJson(driver, request));
	}

	/** The client picks an applied driver: the request becomes a service, the driver is on the way. */
	private StandInServer.Reply selectDriver(JsonObject body)
	{
		State.RideRequest request = body == null ? null : state.requests.get(integer(body, "idRequest", 0));
		State.Driver driver = body == null ? null : state.drivers.get(integer(body, "idDriver", 0));
		if (request == null || driver == null || !"OPEN".equals(request.status) || !request.applied.containsKey(driver.id)
				|| driver.serviceId != 0)
		{
			return StandInServer.Reply.error(Codes.EMPTY_DATA);
		}
		State.Ride ride = new State.Ride();
		ride.id = state.newRideId();
		ride.requestId = request.id;
		ride.clientId = request.clientId;
		ride.driverId = driver.id;
		ride.paymentType = request.paymentType;
		ride.serviceType = request.serviceType;
		ride.vehicleType = request.vehicleType;
		ride.initialAddress = request.descriptionFrom;
		ride.initialLatitude = request.latitudeFrom;
		ride.initialLongitude = request.longitudeFrom;
		ride.finalAddress = request.descriptionTo;
		ride.finalLatitude = request.latitudeTo;
		ride.finalLongitude = request.longitudeTo;
		ride.bid = request.applied.get(driver.id);
		ride.servicePrice = ride.bid > 0 ? ride.bid : request.referentialPrice;
		ride.useMyNetworkBalance = request.useMyNetworkBalance;
		ride.idDeliveryRequest = request.idDeliveryRequest;
		ride.status = 16;
		ride.created = System.currentTimeMillis();
		ride.lastModification = ride.created;
		state.rides.put(ride.id, ride);
		driver.serviceId = ride.id;
		request.status = "ASSIGNED";
		request.serviceId = ride.id;
		return StandInServer.Reply.ok(ride.id);
	}

	/** The client cancels a service before boarding; the driver is free again. */
	private StandInServer.Reply cancelRide(JsonObject body, String token)
	{
		State.Account client = state.accountByToken(token);
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.TOKEN_ERROR);
		}
		State.Ride ride = state.rides.get(integer(body, "idService", 0));
		if (ride == null || ride.clientId != client.id)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		if (ride.status != 16 && ride.status != 17)
		{
			return StandInServer.Reply.error(Codes.INVALID_STATUS);
		}
		ride.status = 20;
		ride.lastModification = System.currentTimeMillis();
		State.Driver driver = state.drivers.get(ride.driverId);
		if (driver != null && driver.serviceId == ride.id)
		{
			driver.serviceId = 0;
		}
		state.publisher.serviceCancelled(ride, true);
		return StandInServer.Reply.ok(null);
	}

	/** Hands the request to the central's operator, or (cancelRequest) gives it up. */
	private StandInServer.Reply transferRequest(JsonObject body)
	{
		State.RideRequest request = state.requests.get(integer(body, "idRequest", 0));
		if (request == null)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		if ("ASSIGNED".equals(request.status))
		{
			return StandInServer.Reply.error(Codes.INVALID_STATUS);
		}
		request.status = bool(body, "cancelRequest") ? "CANCELLED" : "TRANSFERRED";
		return StandInServer.Reply.ok(null);
	}

	/** Registers (or updates) a delivery and answers its id and the security code the receiver gives the driver. */
	private StandInServer.Reply registerDelivery(JsonObject delivery)
	{
		if (delivery == null || blank(text(delivery, "senderFullName")) || blank(text(delivery, "receiverFullName"))
				|| blank(text(delivery, "receiverPhone")) || !state.accounts.containsKey(integer(delivery, "idClient", 0))
				|| state.configurationItem("DeliveryType", "ConfigurationID", integer(delivery, "idDeliveryTypeConfiguration", 0)) == null)
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		int id = integer(delivery, "idDeliveryRequest", 0);
		if (!state.deliveries.containsKey(id))
		{
			id = state.newDeliveryId();
		}
		JsonObject stored = delivery.deepCopy();
		stored.addProperty("idDeliveryRequest", id);
		stored.addProperty("securityCode", String.format("%04d", RANDOM.nextInt(10000)));
		if (!stored.has("itemValue") || stored.get("itemValue").isJsonNull())
		{
			stored.addProperty("itemValue", 0);
		}
		state.deliveries.put(id, stored);
		JsonObject json = new JsonObject();
		json.addProperty("IdDeliveryRequest", id);
		json.addProperty("SecurityCode", stored.get("securityCode").getAsString());
		return StandInServer.Reply.ok(json);
	}

	// ---------------------------------------------------------------------------------------------
	// Reserves

	/** Books a service for a date and time ("dd/MM/yyyy", "HH:mm", UTC); answers the reserve's id. */
	private StandInServer.Reply reserveTaxi(JsonObject body)
	{
		State.Account client = body == null ? null : state.accounts.get(integer(body, "idClient", 0));
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		int pending = state.pendingPayment(client.id);
		if (pending != 0)
		{
			return StandInServer.Reply.error(Codes.PENDING_PAYMENT, pending);
		}
		State.Reserve reserve = new State.Reserve();
		reserve.clientId = client.id;
		reserve.paymentType = integer(body, "idPayType", 1);
		reserve.serviceType = integer(body, "idServiceType", 0);
		reserve.vehicleType = integer(body, "idVehicleType", 0);
		if (state.fare(0, 0, reserve.vehicleType, reserve.serviceType) == null)
		{
			return StandInServer.Reply.error(Codes.NOT_BASE_FARE);
		}
		if (reserve.paymentType == 2 && state.cardsOf(client.id).isEmpty())
		{
			return StandInServer.Reply.error(Codes.DONT_HAVE_CARD);
		}
		reserve.initialLatitude = number(body, "initialLatitude") == null ? 0 : number(body, "initialLatitude");
		reserve.initialLongitude = number(body, "initialLongitude") == null ? 0 : number(body, "initialLongitude");
		reserve.finalLatitude = number(body, "finalLatitude") == null ? 0 : number(body, "finalLatitude");
		reserve.finalLongitude = number(body, "finalLongitude") == null ? 0 : number(body, "finalLongitude");
		reserve.initialAddress = text(body, "initialAddress");
		reserve.finalAddress = text(body, "finalAddress");
		reserve.dateService = text(body, "dateService");
		reserve.timeService = text(body, "timeService");
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		format.setLenient(false);
		try
		{
			reserve.when = format.parse(reserve.dateService + " " + reserve.timeService).getTime();
		}
		catch (ParseException | RuntimeException e)
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		if (reserve.when <= System.currentTimeMillis() || blank(reserve.initialAddress))
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		double price = number(body, "servicePrice") == null ? 0 : number(body, "servicePrice");
		reserve.servicePrice = price > 0 ? price
				: state.referentialFare(reserve.initialLatitude, reserve.initialLongitude, reserve.finalLatitude, reserve.finalLongitude,
				reserve.vehicleType, reserve.serviceType);
		reserve.useMyNetworkBalance = bool(body, "useMyNetworkBalance");
		reserve.status = "PENDING";
		reserve.id = state.newRideId();
		state.reserves.put(reserve.id, reserve);
		return StandInServer.Reply.ok(reserve.id);
	}

	private StandInServer.Reply cancelReserve(JsonObject body)
	{
		State.Reserve reserve = state.reserves.get(integer(body, "idReserve", 0));
		if (reserve == null || !"PENDING".equals(reserve.status))
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		if (reserve.when - System.currentTimeMillis() < RESERVE_NOTICE_MILLIS)
		{
			return StandInServer.Reply.error(Codes.INVALID_STATUS);
		}
		reserve.status = "CANCELLED";
		return StandInServer.Reply.ok(null);
	}

	// ---------------------------------------------------------------------------------------------
	// Drivers

	private StandInServer.Reply currentPositionDriver(JsonObject body, String token)
	{
		State.Account client = state.accountByToken(token);
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.TOKEN_ERROR);
		}
		State.Ride ride = state.currentRide(client.id);
		if (ride == null)
		{
			return StandInServer.Reply.error(Codes.EMPTY_DATA);
		}
		State.Driver driver = state.drivers.get(ride.driverId);
		JsonObject json = new JsonObject();
		json.addProperty("IdDriver", driver.id);
		json.addProperty("Latitude", driver.latitude);
		json.addProperty("Longitude", driver.longitude);
		json.addProperty("Rotation", driver.rotation);
		return StandInServer.Reply.ok(json);
	}

	private StandInServer.Reply addDriverFavorites(JsonObject body, String token)
	{
		State.Account client = state.accountByToken(token);
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.TOKEN_ERROR);
		}
		State.Driver driver = state.drivers.get(integer(body, "idDriver", 0));
		if (driver == null)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		if (client.favoriteDrivers.contains(driver.id))
		{
			return StandInServer.Reply.error(Codes.REGISTER_EXIST);
		}
		client.favoriteDrivers.add(driver.id);
		return StandInServer.Reply.ok(null);
	}

	// ---------------------------------------------------------------------------------------------
	// Search radius

	private StandInServer.Reply radioSearch(JsonObject body)
	{
		State.Account client = state.accounts.get(integer(body, "idClient", 0));
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		JsonArray list = new JsonArray();
		for (State.RadiusOption option : state.radius.options)
		{
			JsonObject json = new JsonObject();
			json.addProperty("IdConfiguration", option.id);
			json.addProperty("Radio", option.radio);
			json.addProperty("ActiveRadio", option.id == client.radioSearchId);
			list.add(json);
		}
		return list.size() == 0 ? StandInServer.Reply.error(Codes.EMPTY_DATA) : StandInServer.Reply.ok(list);
	}

	private StandInServer.Reply updateRadioSearch(JsonObject body)
	{
		State.Account client = state.accounts.get(integer(body, "idClient", 0));
		State.RadiusOption option = state.radiusOption(integer(body, "idRadioSearch", 0));
		if (client == null || option == null)
		{
			return StandInServer.Reply.error(Codes.EMPTY_DATA);
		}
		client.radioSearchId = option.id;
		return StandInServer.Reply.ok(null);
	}

	// ---------------------------------------------------------------------------------------------
	// Favourite and recent addresses

	private StandInServer.Reply favorites(JsonObject body)
	{
		State.Account client = state.accounts.get(integer(body, "idClient", 0));
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		List<JsonObject> list = new ArrayList<>();
		for (State.Favorite favorite : client.favorites)
		{
			list.add(state.favoriteJson(favorite));
		}
		return StandInServer.Reply.ok(State.array(list));
	}

	/** Adds a favourite address; answers its id. */
	private StandInServer.Reply addFavorite(JsonObject body)
	{
		State.Account client = body == null ? null : state.accounts.get(integer(body, "idClient", 0));
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		if (blank(text(body, "address")) || number(body, "latitude") == null || number(body, "longitude") == null)
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		State.Favorite favorite = new State.Favorite();
		favorite.id = state.newFavoriteId();
		favorite.type = integer(body, "idFavoriteAddressType", 1);
		favorite.address = text(body, "address");
		favorite.description = text(body, "description");
		favorite.latitude = number(body, "latitude");
		favorite.longitude = number(body, "longitude");
		client.favorites.add(favorite);
		return StandInServer.Reply.ok(favorite.id);
	}

	private StandInServer.Reply updateFavorite(JsonObject body)
	{
		State.Favorite favorite = favorite(integer(body, "idFavoriteAddress", 0));
		if (favorite == null)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		if (number(body, "idFavoriteAddressType") != null)
		{
			favorite.type = integer(body, "idFavoriteAddressType", favorite.type);
		}
		favorite.description = text(body, "description");
		return StandInServer.Reply.ok(null);
	}

	private StandInServer.Reply removeFavorite(JsonObject body)
	{
		int id = integer(body, "idFavoriteAddress", 0);
		for (State.Account account : state.accounts.values())
		{
			if (account.favorites.removeIf(favorite -> favorite.id == id))
			{
				return StandInServer.Reply.ok(null);
			}
		}
		return StandInServer.Reply.error(Codes.NO_EXIST);
	}

	private State.Favorite favorite(int id)
	{
		for (State.Account account : state.accounts.values())
		{
			for (State.Favorite favorite : account.favorites)
			{
				if (favorite.id == id)
				{
					return favorite;
				}
			}
		}
		return null;
	}

	/** The addresses of the client's last services and requests, newest first, without repeats (at most 10). */
	private StandInServer.Reply lastAddresses(JsonObject body)
	{
		int clientId = integer(body, "idClient", 0);
		if (!state.accounts.containsKey(clientId))
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		List<Object[]> visited = new ArrayList<>();
		for (State.Ride ride : state.rides.values())
		{
			if (ride.clientId == clientId)
			{
				visited.add(new Object[] {ride.created, ride.finalAddress, ride.finalLatitude, ride.finalLongitude});
				visited.add(new Object[] {ride.created - 1, ride.initialAddress, ride.initialLatitude, ride.initialLongitude});
			}
		}
		for (State.RideRequest request : state.requests.values())
		{
			if (request.clientId == clientId && !"ASSIGNED".equals(request.status))
			{
				visited.add(new Object[] {request.created, request.descriptionTo, request.latitudeTo, request.longitudeTo});
				visited.add(new Object[] {request.created - 1, request.descriptionFrom, request.latitudeFrom, request.longitudeFrom});
			}
		}
		visited.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
		Map<String, JsonObject> addresses = new LinkedHashMap<>();
		for (Object[] place : visited)
		{
			String address = (String) place[1];
			if (blank(address) || place[2] == null || addresses.containsKey(address) || addresses.size() == 10)
			{
				continue;
			}
			// An address the client keeps as a favourite comes as that favourite; any other has id and type 0.
			State.Favorite favorite = state.accounts.get(clientId).favorites.stream()
					.filter(kept -> address.equals(kept.address)).findFirst().orElse(null);
			JsonObject json = new JsonObject();
			json.addProperty("IdFavoriteAddress", 0);
			json.addProperty("IdFavoriteAddressType", 0);
			json.addProperty("Address", address);
			json.addProperty("Latitude", (Double) place[2]);
			json.addProperty("Longitude", (Double) place[3]);
			addresses.put(address, favorite == null ? json : state.favoriteJson(favorite));
		}
		JsonArray list = new JsonArray();
		for (JsonElement element : addresses.values())
		{
			list.add(element);
		}
		return StandInServer.Reply.ok(list);
	}
}
