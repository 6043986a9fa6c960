// Stand-in for the REST server: what its services share (reading the request bodies leniently, as WCF does:
// a number may come as a JSON string, a missing value is null).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

abstract class Service
{
	final StandInServer server;
	final State         state;

	Service(StandInServer server, State state)
	{
		this.server = server;
		this.state = state;
	}

	abstract void register();

	static JsonElement value(JsonObject body, String key)
	{
		JsonElement value = body == null ? null : body.get(key);
		return value == null || value.isJsonNull() ? null : value;
	}

	static String text(JsonObject body, String key)
	{
		JsonElement value = value(body, key);
		return value == null ? null : value.getAsString();
	}

	/** An integer value (also from a string such as "1" or "1.0"), or fallback. */
	static int integer(JsonObject body, String key, int fallback)
	{
		Double value = number(body, key);
		return value == null ? fallback : (int) Math.round(value);
	}

	static Double number(JsonObject body, String key)
	{
		JsonElement value = value(body, key);
		if (value == null)
		{
			return null;
		}
		try
		{
			return value.getAsDouble();
		}
		catch (NumberFormatException | UnsupportedOperationException e)
		{
			return null;
		}
	}

	static boolean bool(JsonObject body, String key)
	{
		JsonElement value = value(body, key);
		return value != null && (value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean() : Boolean.parseBoolean(value.getAsString()));
	}

	/** The object under key, or else the only object in the body (the wrapper name of a request). */
	static JsonObject object(JsonObject body, String key)
	{
		JsonElement value = value(body, key);
		if (value != null && value.isJsonObject())
		{
			return value.getAsJsonObject();
		}
		for (Map.Entry<String, JsonElement> entry : body.entrySet())
		{
			if (entry.getValue().isJsonObject())
			{
				return entry.getValue().getAsJsonObject();
			}
		}
		return null;
	}

	static boolean blank(String text)
	{
		return text == null || text.trim().isEmpty();
	}
}
