// Stand-in for the REST server's DriverService.svc: the free drivers near a point, shown on the client's map.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class DriverService extends Service
{
	DriverService(StandInServer server, State state)
	{
		super(server, state);
	}

	@Override
	void register()
	{
		server.register("DriverService.svc/GetListNearestRequestClient", (body, token) -> nearest(body));
	}

	/**
	 * The free drivers of the service type (any type when 0) within the search radius of radius.json's
	 * nearestRadiusKm of the point; EMPTY_DATA when none.
	 */
	private StandInServer.Reply nearest(JsonObject body)
	{
		Double latitude = number(body, "latitude");
		Double longitude = number(body, "longitude");
		if (latitude == null || longitude == null)
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		JsonArray list = new JsonArray();
		for (State.Driver driver : state.freeDriversNear(latitude, longitude, state.radius.nearestRadiusKm, integer(body, "serviceType", 0), 0))
		{
			JsonObject json = new JsonObject();
			json.addProperty("IdPerson", driver.id);
			json.addProperty("FirstName", driver.firstName);
			json.addProperty("LastName", driver.lastName);
			json.addProperty("CurrentLocationLatitude", driver.latitude);
			json.addProperty("CurrentLocationLongitude", driver.longitude);
			json.addProperty("Rotation", Math.round(driver.rotation));
			list.add(json);
		}
		return list.size() == 0 ? StandInServer.Reply.error(Codes.EMPTY_DATA) : StandInServer.Reply.ok(list);
	}
}
