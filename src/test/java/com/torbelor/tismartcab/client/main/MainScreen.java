package com.torbelor.tismartcab.client.main;

import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the tests of the main screen read on it: the map and the two address headers. */
final class MainScreen
{
	private MainScreen()
	{
	}

	/** The map that the screen's map fragment shows. */
	static GoogleMap map(Phone phone) throws Exception
	{
		GoogleMap[] map = new GoogleMap[1];
		((SupportMapFragment) ((MainActivity) phone.front).getSupportFragmentManager().findFragmentById(R.id.gmaps))
				.getMapAsync(ready -> map[0] = ready);
		phone.runUntil(() -> map[0] != null, 20000);
		return map[0];
	}

	/** The text of the origin header (placesAutocompleteOrigin) or of the destination header. */
	static String header(Phone phone, int id)
	{
		TextView header = phone.front.findViewById(id);
		return header == null ? null : header.getText().toString();
	}

	/** Calls an operation of the app's REST server as the app would (POST with a JSON body). */
	static void rest(String operation, String json) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL("http://" + Phone.IP + "/WS/Contratos/" + operation)
				.openConnection(Proxy.NO_PROXY);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = connection.getOutputStream())
		{
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
		if (connection.getResponseCode() != 200)
		{
			throw new AssertionError(operation + ": " + connection.getResponseCode());
		}
	}

	static boolean at(GoogleMap map, double latitude, double longitude)
	{
		LatLng target = map.getCameraPosition().target;
		return Math.abs(target.latitude - latitude) < 1e-6 && Math.abs(target.longitude - longitude) < 1e-6;
	}
}
