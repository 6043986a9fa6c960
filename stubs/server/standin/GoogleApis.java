// Stand-in for Google's web APIs that the app calls (geocode, directions, distance matrix), over the place list
// stubs/data/places.json: reverse geocode answers the nearest place, a distance is the great-circle distance and a
// duration is that distance at a set speed. A test can make the answers' status OVER_QUERY_LIMIT (see control).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class GoogleApis
{
	/** Speed of a taxi in town, km/h. */
	static final double SPEED_KMH = 30;

	private final JsonArray places;
	/** The status of every answer: OK, or what a test set, such as OVER_QUERY_LIMIT. */
	volatile String status = "OK";

	GoogleApis(StandInServer server) throws IOException
	{
		places = server.readData("places.json").getAsJsonArray();
	}

	/**
	 * Any API key in the query is ignored, whereas Google's web services refuse a request that has
	 * no valid key.
	 */
	void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		JsonObject answer;
		if (path.startsWith("/maps/api/geocode/"))
		{
			answer = query.containsKey("latlng") ? reverseGeocode(point(query.get("latlng"))) : geocode(query.get("address"));
		}
		else if (path.startsWith("/maps/api/directions/"))
		{
			answer = directions(point(query.get("origin")), point(query.get("destination")));
		}
		else if (path.startsWith("/maps/api/distancematrix/"))
		{
			answer = distanceMatrix(point(query.get("origins")), point(query.get("destinations")));
		}
		else
		{
			StandInServer.send(exchange, 404, "{}");
			return;
		}
		if (!"OK".equals(status))
		{
			answer = new JsonObject();
			answer.addProperty("status", status);
		}
		StandInServer.send(exchange, 200, StandInServer.GSON.toJson(answer));
	}

	/**
	 * Only the one nearest place is answered, whereas Google's reverse geocoding usually lists
	 * several results for a point.
	 */
	private JsonObject reverseGeocode(double[] point)
	{
		JsonObject nearest = null;
		double best = Double.MAX_VALUE;
		for (JsonElement element : places)
		{
			JsonObject place = element.getAsJsonObject();
			double distance = State.distanceKm(point[0], point[1], place.get("latitude").getAsDouble(),
					place.get("longitude").getAsDouble());
			if (distance < best)
			{
				best = distance;
				nearest = place;
			}
		}
		JsonArray results = new JsonArray();
		results.add(result(nearest));
		return answer(results);
	}

	private JsonObject geocode(String address)
	{
		String text = address == null ? "" : address.toLowerCase(Locale.ROOT);
		JsonArray results = new JsonArray();
		for (JsonElement element : places)
		{
			JsonObject place = element.getAsJsonObject();
			if (!text.isEmpty() && (place.get("primaryText").getAsString().toLowerCase(Locale.ROOT).contains(text)
					|| place.get("secondaryText").getAsString().toLowerCase(Locale.ROOT).contains(text)))
			{
				results.add(result(place));
			}
		}
		JsonObject answer = answer(results);
		answer.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
		return answer;
	}

	private static JsonObject result(JsonObject place)
	{
		JsonObject location = new JsonObject();
		location.add("lat", place.get("latitude"));
		location.add("lng", place.get("longitude"));
		JsonObject geometry = new JsonObject();
		geometry.add("location", location);
		JsonObject result = new JsonObject();
		result.addProperty("formatted_address",
				place.get("primaryText").getAsString() + ", " + place.get("secondaryText").getAsString());
		result.add("place_id", place.get("placeId"));
		result.add("geometry", geometry);
		return result;
	}

	private static JsonObject answer(JsonArray results)
	{
		JsonObject answer = new JsonObject();
		answer.addProperty("status", "OK");
		answer.add("results", results);
		return answer;
	}

	/**
	 * The distance and duration run along the straight line, not along roads as Google's do, and
	 * the leg has no steps, polyline or addresses.
	 */
	private static JsonObject directions(double[] origin, double[] destination)
	{
		JsonObject leg = new JsonObject();
		leg.add("distance", distance(origin, destination));
		leg.add("duration", duration(origin, destination));
		JsonArray legs = new JsonArray();
		legs.add(leg);
		JsonObject route = new JsonObject();
		route.add("legs", legs);
		JsonArray routes = new JsonArray();
		routes.add(route);
		JsonObject answer = new JsonObject();
		answer.addProperty("status", "OK");
		answer.add("routes", routes);
		return answer;
	}

	/**
	 * Origins and destinations are each read as one lat,lng pair, unlike Google's pipe-separated
	 * lists of points or addresses, which answer one row per origin.
	 */
	private static JsonObject distanceMatrix(double[] origin, double[] destination)
	{
		JsonObject element = new JsonObject();
		element.addProperty("status", "OK");
		element.add("distance", distance(origin, destination));
		element.add("duration", duration(origin, destination));
		JsonArray elements = new JsonArray();
		elements.add(element);
		JsonObject row = new JsonObject();
		row.add("elements", elements);
		JsonArray rows = new JsonArray();
		rows.add(row);
		JsonObject answer = new JsonObject();
		answer.addProperty("status", "OK");
		answer.add("rows", rows);
		return answer;
	}

	private static JsonObject distance(double[] from, double[] to)
	{
		double km = State.distanceKm(from[0], from[1], to[0], to[1]);
		JsonObject distance = new JsonObject();
		distance.addProperty("text", String.format(Locale.US, "%.1f km", km));
		distance.addProperty("value", Math.round(km * 1000));
		return distance;
	}

	private static JsonObject duration(double[] from, double[] to)
	{
		long seconds = Math.round(State.distanceKm(from[0], from[1], to[0], to[1]) / SPEED_KMH * 3600);
		JsonObject duration = new JsonObject();
		duration.addProperty("text", Math.max(1, Math.round(seconds / 60.0)) + " min");
		duration.addProperty("value", seconds);
		return duration;
	}

	/** "lat,lng" as a point. */
	private static double[] point(String text)
	{
		String[] parts = text.split(",");
		return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
	}

	static Map<String, String> query(String raw)
	{
		Map<String, String> query = new HashMap<>();
		if (raw != null)
		{
			for (String pair : raw.split("&"))
			{
				int equals = pair.indexOf('=');
				if (equals > 0)
				{
					query.put(pair.substring(0, equals),
							URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}
}
