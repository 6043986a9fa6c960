// Stand-in for Google Play services' location.places: the place list the Places stand-in searches, read from places.json in the data directory.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The directory is the system property stubs.data (default stubs/data, relative to the working
 * directory). The file is a JSON array of objects with placeId, primaryText, secondaryText,
 * latitude, longitude, country (ISO code) and types (Place type codes).
 */
final class PlaceList
{
	private static List<Entry> sEntries;

	private PlaceList()
	{
	}

	static synchronized List<Entry> entries()
	{
		if (sEntries == null)
		{
			File file = new File(System.getProperty("stubs.data", "stubs/data"), "places.json");
			try
			{
				JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
				List<Entry> entries = new ArrayList<>();
				for (int i = 0; i < array.length(); i++)
				{
					entries.add(new Entry(array.getJSONObject(i)));
				}
				sEntries = Collections.unmodifiableList(entries);
			}
			catch (IOException | JSONException e)
			{
				throw new IllegalStateException("cannot read the place list " + file.getAbsolutePath(), e);
			}
		}
		return sEntries;
	}

	static Entry byId(String placeId)
	{
		for (Entry entry : entries())
		{
			if (entry.placeId.equals(placeId))
			{
				return entry;
			}
		}
		return null;
	}

	static final class Entry
	{
		final String placeId;
		final String primaryText;
		final String secondaryText;
		final LatLng latLng;
		final String country;
		final List<Integer> types;

		private Entry(JSONObject json) throws JSONException
		{
			placeId = json.getString("placeId");
			primaryText = json.getString("primaryText");
			secondaryText = json.getString("secondaryText");
			latLng = new LatLng(json.getDouble("latitude"), json.getDouble("longitude"));
			country = json.getString("country");
			List<Integer> typeList = new ArrayList<>();
			JSONArray typeArray = json.getJSONArray("types");
			for (int i = 0; i < typeArray.length(); i++)
			{
				typeList.add(typeArray.getInt(i));
			}
			types = Collections.unmodifiableList(typeList);
		}
	}
}
