// Stand-in for the drivers' side and the server's own announcements: a small control over HTTP
// (POST /control/<action> with a JSON body) that tests and the start command use to make a driver apply, arrive,
// pick up, end, cancel or move, to publish an event as the server would, to change a general configuration
// value (the operator's settings; every client is told with cli-settingsupdated) or the search radius options, to
// read an account as the server keeps it, or to set Google's answer status.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

class Control
{
	private final State         state;
	private final DriverControl drivers;
	private final GoogleApis    google;

	Control(State state, GoogleApis google)
	{
		this.state = state;
		this.drivers = new DriverControl(state);
		this.google = google;
	}

	void handle(HttpExchange exchange) throws IOException
	{
		String action = exchange.getRequestURI().getPath().substring("/control/".length());
		JsonObject body;
		try (InputStream in = exchange.getRequestBody())
		{
			String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
		}
		JsonObject answer = new JsonObject();
		try
		{
			answer.add("result", StandInServer.GSON.toJsonTree(run(action, body)));
			StandInServer.send(exchange, 200, StandInServer.GSON.toJson(answer));
		}
		catch (IllegalStateException | IllegalArgumentException | NullPointerException e)
		{
			answer.addProperty("error", String.valueOf(e.getMessage()));
			StandInServer.send(exchange, 409, StandInServer.GSON.toJson(answer));
		}
	}

	private Object run(String action, JsonObject body)
	{
		switch (action)
		{
			case "apply":
				drivers.apply(body.get("driverId").getAsInt(), body.get("requestId").getAsInt(),
						body.has("bid") ? body.get("bid").getAsDouble() : 0);
				return null;
			case "cancel":
				drivers.cancel(body.get("driverId").getAsInt());
				return null;
			case "arrive":
				drivers.arrive(body.get("serviceId").getAsInt());
				return null;
			case "pickUp":
				drivers.pickUp(body.get("serviceId").getAsInt());
				return null;
			case "end":
				drivers.end(body.get("serviceId").getAsInt());
				return null;
			case "move":
				drivers.move(body.get("driverId").getAsInt(), body.get("latitude").getAsDouble(),
						body.get("longitude").getAsDouble(), body.has("rotation") ? body.get("rotation").getAsFloat() : 0);
				return null;
			case "offeredDrivers":
				return drivers.offeredDrivers(body.get("requestId").getAsInt());
			case "serviceOf":
				return drivers.serviceOf(body.get("driverId").getAsInt());
			case "publish":
				JsonElement data = body.has("data") ? body.get("data") : new JsonObject();
				state.publisher.publish(body.get("topic").getAsString(), body.get("cmd").getAsString(),
						data.getAsJsonObject());
				return null;
			case "configure":
				synchronized (state)
				{
					JsonObject item = state.configurationItem("General", "ConfigurationID", body.get("id").getAsInt());
					item.addProperty("Value", body.get("value").getAsString());
					for (int clientId : state.accounts.keySet())
					{
						state.publisher.publish("client/" + clientId, "cli-settingsupdated", new JsonObject());
					}
				}
				return null;
			case "account":
				return state.accountByEmail(body.get("email").getAsString());
			case "radiusOptions":
				// The operator edits the search radius options; answers the options in force.
				synchronized (state)
				{
					if (body.has("options"))
					{
						state.radius.options = new java.util.ArrayList<>(java.util.Arrays.asList(
								StandInServer.GSON.fromJson(body.get("options"), State.RadiusOption[].class)));
					}
					return state.radius.options;
				}
			case "google":
				google.status = body.get("status").getAsString();
				return null;
			default:
				throw new IllegalArgumentException("no action " + action);
		}
	}
}
