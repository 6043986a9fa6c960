// Stand-in for the REST server's RideService.svc: prices, the current service and reserve, costs, rating, panic
// alerts and the history of services.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class RideService extends Service
{
	RideService(StandInServer server, State state)
	{
		super(server, state);
	}

	@Override
	void register()
	{
		server.register("RideService.svc/GetCostsReferentialV2", (body, token) -> costsReferential(object(body, "request")));
		server.register("RideService.svc/GetCostReferentialTaximeter", (body, token) -> costTaximeter(body));
		server.register("RideService.svc/GetCurrentServiceInformation", this::currentService);
		server.register("RideService.svc/GetCurrentReserveInformation", this::currentReserve);
		server.register("RideService.svc/GetCostsV2", this::costs);
		server.register("RideService.svc/RateRide", (body, token) -> rateRide(object(body, "rateRide")));
		server.register("RideService.svc/GeneratePanic", this::generatePanic);
		server.register("RideService.svc/GetRidesHistory", this::ridesHistory);
		server.register("RideService.svc/GetService", (body, token) -> service(body));
		server.register("RideService.svc/GetServiceTrace", (body, token) -> serviceTrace(body));
	}

	/** The price between two points by the tariff of the vehicle and service type; EMPTY_DATA without a tariff. */
	private StandInServer.Reply costsReferential(JsonObject request)
	{
		if (request == null || number(request, "iniLatitude") == null || number(request, "finLatitude") == null)
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		Double fare = state.referentialFare(number(request, "iniLatitude"), number(request, "iniLongitude"),
				number(request, "finLatitude"), number(request, "finLongitude"),
				integer(request, "vehicleTypeId", 0), integer(request, "serviceTypeId", 0));
		if (fare == null)
		{
			return StandInServer.Reply.error(Codes.EMPTY_DATA);
		}
		JsonObject json = new JsonObject();
		json.addProperty("CostValue", fare);
		return StandInServer.Reply.ok(json);
	}

	/** The price of a trip of the given kilometres and minutes. */
	private StandInServer.Reply costTaximeter(JsonObject body)
	{
		Double km = number(body, "kilometers");
		Double minutes = number(body, "minutes");
		if (km == null || minutes == null || km < 0 || minutes < 0)
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		Double fare = state.fare(km, minutes, integer(body, "idVehicleType", 0), integer(body, "idServiceType", 0));
		return fare == null ? StandInServer.Reply.error(Codes.NOT_BASE_FARE) : StandInServer.Reply.ok(fare);
	}

	private StandInServer.Reply currentService(JsonObject body, String token)
	{
		State.Account client = state.accountByToken(token);
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.TOKEN_ERROR);
		}
		State.Ride ride = state.currentRide(client.id);
		return ride == null ? StandInServer.Reply.error(Codes.EMPTY_DATA) : StandInServer.Reply.ok(state.serviceJson(ride));
	}

	/** The client's next pending reserve. */
	private StandInServer.Reply currentReserve(JsonObject body, String token)
	{
		State.Account client = state.accountByToken(token);
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.TOKEN_ERROR);
		}
		State.Reserve next = null;
		for (State.Reserve reserve : state.reserves.values())
		{
			if (reserve.clientId == client.id && "PENDING".equals(reserve.status) && reserve.when > System.currentTimeMillis()
					&& (next == null || reserve.when < next.when))
			{
				next = reserve;
			}
		}
		if (next == null)
		{
			return StandInServer.Reply.error(Codes.EMPTY_DATA);
		}
		JsonObject json = new JsonObject();
		json.addProperty("IdService", next.id);
		json.addProperty("DateService", next.dateService);
		json.addProperty("TimeService", next.timeService);
		json.addProperty("InitialAddress", next.initialAddress);
		json.addProperty("FinalAddress", next.finalAddress);
		json.addProperty("ServiceType", state.description("ServiceType", next.serviceType));
		json.addProperty("VehicleType", state.description("Vehicle", next.vehicleType));
		json.addProperty("PayType", state.description("PaymentType", next.paymentType));
		return StandInServer.Reply.ok(json);
	}

	/** The cost rows of an ended service; EMPTY_DATA while the service runs. */
	private StandInServer.Reply costs(JsonObject body, String token)
	{
		if (state.accountByToken(token) == null)
		{
			return StandInServer.Reply.error(Codes.TOKEN_ERROR);
		}
		State.Ride ride = state.rides.get(integer(body, "idService", 0));
		if (ride == null || ride.costs == null)
		{
			return StandInServer.Reply.error(Codes.EMPTY_DATA);
		}
		return StandInServer.Reply.ok(State.array(ride.costs));
	}

	/** The client rates an ended service (1 to 5). */
	private StandInServer.Reply rateRide(JsonObject rate)
	{
		State.Ride ride = rate == null ? null : state.rides.get(integer(rate, "idService", 0));
		State.Account client = rate == null ? null : state.accountByEmail(text(rate, "email"));
		if (ride == null || client == null || ride.clientId != client.id || integer(rate, "idDriver", 0) != ride.driverId)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		int calification = integer(rate, "calification", 0);
		if (calification < 1 || calification > 5)
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		if (ride.status != 19)
		{
			return StandInServer.Reply.error(Codes.INVALID_STATUS);
		}
		ride.rating = calification;
		ride.ratingText = text(rate, "description");
		return StandInServer.Reply.ok(null);
	}

	/** Records a panic alert of the client on a running service (for the central). */
	private StandInServer.Reply generatePanic(JsonObject body, String token)
	{
		State.Account client = state.accountByToken(token);
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.TOKEN_ERROR);
		}
		State.Ride ride = state.rides.get(integer(body, "idService", 0));
		if (ride == null || ride.clientId != client.id || ride.status < 16 || ride.status > 18)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		JsonObject panic = new JsonObject();
		panic.addProperty("time", System.currentTimeMillis());
		panic.addProperty("latitude", number(body, "currentLatitude"));
		panic.addProperty("longitude", number(body, "currentLongitude"));
		panic.addProperty("isClient", bool(body, "isClient"));
		ride.panics.add(panic);
		System.out.println("[panic] service " + ride.id + " " + panic);
		return StandInServer.Reply.ok(null);
	}

	/** The client's services of a month (year, month), newest first; EMPTY_DATA when none. */
	private StandInServer.Reply ridesHistory(JsonObject body, String token)
	{
		State.Account client = state.accountByToken(token);
		if (client == null)
		{
			return StandInServer.Reply.error(Codes.TOKEN_ERROR);
		}
		int year = integer(body, "year", 0);
		int month = integer(body, "month", 0);
		List<State.Ride> list = new ArrayList<>();
		for (State.Ride ride : state.rides.values())
		{
			if (ride.clientId == client.id && ride.status >= 19
					&& (year == 0 || Integer.parseInt(State.format("yyyy", ride.created)) == year)
					&& (month == 0 || Integer.parseInt(State.format("M", ride.created)) == month))
			{
				list.add(ride);
			}
		}
		if (list.isEmpty())
		{
			return StandInServer.Reply.error(Codes.EMPTY_DATA);
		}
		list.sort((a, b) -> Long.compare(b.created, a.created));
		JsonArray array = new JsonArray();
		for (State.Ride ride : list)
		{
			array.add(state.serviceJson(ride));
		}
		return StandInServer.Reply.ok(array);
	}

	private StandInServer.Reply service(JsonObject body)
	{
		State.Ride ride = state.rides.get(integer(body, "idService", 0));
		return ride == null ? StandInServer.Reply.error(Codes.EMPTY_DATA) : StandInServer.Reply.ok(state.serviceJson(ride));
	}

	/** The points the driver went through with the client on board. */
	private StandInServer.Reply serviceTrace(JsonObject body)
	{
		State.Ride ride = state.rides.get(integer(body, "idService", 0));
		if (ride == null || ride.trace.isEmpty())
		{
			return StandInServer.Reply.error(Codes.EMPTY_DATA);
		}
		JsonArray array = new JsonArray();
		for (double[] point : ride.trace)
		{
			JsonObject json = new JsonObject();
			json.addProperty("Latitude", point[0]);
			json.addProperty("Longitude", point[1]);
			array.add(json);
		}
		return StandInServer.Reply.ok(array);
	}
}
