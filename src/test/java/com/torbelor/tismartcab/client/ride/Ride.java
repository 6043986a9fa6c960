package com.torbelor.tismartcab.client.ride;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.util.MyKeystoreProvider;
import com.torbelor.tismartcab.client.domain.entities.enums.BlockType;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of a ride, as a user takes them on the main screen: a fresh account signed in, the origin and the
 * destination set by dragging the map, the request, the request id the server gave.
 */
public final class Ride
{
	/** Parque Kennedy, Miraflores: drivers 2001 and 2002 wait near it. */
	public static final LatLng KENNEDY = new LatLng(-12.1219, -77.0297);
	/** Av. José Larco 345, Miraflores: a destination a few blocks south of the park. */
	public static final LatLng LARCO = new LatLng(-12.1230, -77.0301);
	/** Av. Javier Prado Este 1066, San Isidro: a farther destination. */
	public static final LatLng JAVIER_PRADO = new LatLng(-12.0912, -77.0137);

	private static final AtomicInteger COUNT = new AtomicInteger();
	private static final String PASSWORD = "Viaje2024!";

	public final Phone phone;
	public final int clientId;

	private Ride(Phone phone)
	{
		this.phone = phone;
		this.clientId = ClientApplication.getAccount().getAccountId();
	}

	/** A client registered on the server for this test only, signed in from the login screen; Main in front. */
	public static Ride signIn() throws Exception
	{
		return signIn(newClient());
	}

	/** Registers a client on the server for this test only; answers his email. */
	public static String newClient() throws Exception
	{
		Phone.startStandIns();
		String tag = System.nanoTime() % 100000000 + "" + COUNT.incrementAndGet();
		String email = "viaje" + tag + "@mail.example";
		JSONObject user = new JSONObject().put("email", email).put("password", MyKeystoreProvider.encrypt(PASSWORD))
				.put("firstName", "Viajero").put("lastName", "Prueba").put("cellphone", "9" + tag)
				.put("idDocumentType", "273").put("document", tag);
		rest("SecurityService.svc/CreateUser", new JSONObject().put("createUser", user));
		return email;
	}

	/** Signs the client of newClient in from the login screen; Main in front. */
	public static Ride signIn(String email) throws Exception
	{
		Ride ride = new Ride(Phone.signIn(email, PASSWORD));
		ride.phone.runUntil(() -> ride.map() != null && ride.map().getCameraPosition().target.latitude != 0, 30000);
		return ride;
	}

	public MainActivity main()
	{
		return (MainActivity) phone.front;
	}

	/** The map of the main screen (null until it is made). */
	public GoogleMap map()
	{
		GoogleMap[] map = new GoogleMap[1];
		SupportMapFragment fragment = (SupportMapFragment) main().getSupportFragmentManager().findFragmentById(R.id.gmaps);
		fragment.getMapAsync(googleMap -> map[0] = googleMap);
		shadowOf(Looper.getMainLooper()).idle();
		return map[0];
	}

	/** Drags the map so that the pin of the origin is on the point. */
	public void origin(LatLng point) throws Exception
	{
		pin(0, point);
	}

	/** Shows the destination's header and drags the map so that its pin is on the point. */
	public void destination(LatLng point) throws Exception
	{
		pin(1, point);
	}

	/** Shows the header of the page, drags the map there and waits for the header to show the place's address. */
	private void pin(int page, LatLng point) throws Exception
	{
		ViewPager headers = main().findViewById(R.id.vpHeaders);
		headers.setCurrentItem(page, false);
		TextView address = main().findViewById(page == 0 ? R.id.placesAutocompleteOrigin : R.id.placesAutocompleteDestiny);
		String before = address.getText().toString();
		phone.runUntil(() -> true, 1000);
		if (!map().panTo(point))
		{
			throw new AssertionError("the map does not move");
		}
		phone.runUntil(() -> address.length() > 0 && !before.equals(address.getText().toString()), 30000);
	}

	/** Waits for the estimated price of the trip and answers it as shown ("12.50"). */
	public String price() throws Exception
	{
		TextView price = main().findViewById(R.id.tv_price);
		await(price::isShown);
		return price.getText().toString();
	}

	/**
	 * The operator changes a general configuration value on the server, which tells the clients; waits for the app
	 * to have reloaded it.
	 */
	public void configure(int id, String value) throws Exception
	{
		Phone.control("configure", new JSONObject().put("id", id).put("value", value).toString());
		await(() -> ClientApplication.configuration.stream().anyMatch(item -> item.getBlockType() == BlockType.GENERAL
				&& item.getConfigurationID() == id && value.equals(item.getValue())));
	}

	/** Taps the request button. */
	public void request()
	{
		phone.click(R.id.ivStartServiceRequest);
	}

	/** Waits for the request the server has open for this client, and answers its id. */
	public int requestId() throws Exception
	{
		int[] id = new int[1];
		phone.runUntil(() -> (id[0] = currentRequest()) != 0, 30000);
		return id[0];
	}

	/** The id of the request the server has open for this client, 0 when none. */
	public int currentRequest()
	{
		try
		{
			return rest("ClientService.svc/GetCurrentRequest", new JSONObject().put("idClient", clientId))
					.getJSONObject("Result").getInt("IdRequest");
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The texts the user sees: the main screen's, then those of each dialog in front of it. */
	public List<String> screen()
	{
		List<String> texts = new ArrayList<>(Phone.texts(main()));
		for (Dialog dialog : ShadowDialog.getShownDialogs())
		{
			if (dialog.isShowing())
			{
				collect(dialog.getWindow().getDecorView(), texts);
			}
		}
		return texts;
	}

	/** Waits until the user sees the text (or a text that contains it). */
	public void see(String text) throws Exception
	{
		await(() -> screen().stream().anyMatch(seen -> seen.contains(text)));
	}

	/** Runs the phone, its clock going on as the real one does, until the condition holds. */
	public void await(BooleanSupplier condition) throws Exception
	{
		long[] last = {System.currentTimeMillis()};
		phone.runUntil(() ->
		{
			long now = System.currentTimeMillis();
			pass(Duration.ofMillis(now - last[0]));
			last[0] = now;
			return condition.getAsBoolean();
		}, 60000);
	}

	/** Taps the view of that id in the dialog in front, or else on the main screen. */
	public void tap(int id)
	{
		tap(view -> view.getId() == id);
	}

	/** Taps the button or text that reads so in the dialog in front, or else on the main screen. */
	public void tap(String text)
	{
		tap(view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
	}

	private void tap(Predicate<View> which)
	{
		List<View> roots = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs())
		{
			if (dialog.isShowing())
			{
				roots.add(0, dialog.getWindow().getDecorView());
			}
		}
		roots.add(main().getWindow().getDecorView());
		for (View root : roots)
		{
			View view = find(root, which);
			if (view != null)
			{
				view.performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("nothing to tap in " + screen());
	}

	private static View find(View view, Predicate<View> which)
	{
		if (view.getVisibility() != View.VISIBLE)
		{
			return null;
		}
		if (which.test(view))
		{
			return view;
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				View found = find(((ViewGroup) view).getChildAt(i), which);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	private static void collect(View view, List<String> texts)
	{
		find(view, seen ->
		{
			if (seen instanceof TextView && ((TextView) seen).length() > 0)
			{
				texts.add(((TextView) seen).getText().toString());
			}
			return false;
		});
	}

	/** Drags the view with a finger onto the other one (both children of the same layout). */
	public void drag(int fromId, int toId)
	{
		View from = main().findViewById(fromId);
		View to = main().findViewById(toId);
		ViewGroup layout = (ViewGroup) from.getParent();
		float x = from.getLeft() + from.getWidth() / 2f;
		float y = from.getTop() + from.getHeight() / 2f;
		float toX = to.getLeft() + to.getWidth() / 2f;
		float toY = to.getTop() + to.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int step = 1; step <= 10; step++)
		{
			layout.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE,
					x + (toX - x) * step / 10, y + (toY - y) * step / 10, 0));
		}
		layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, toX, toY, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The dialog fragment shown with that tag, or null. */
	public DialogFragment dialog(String tag)
	{
		DialogFragment dialog = (DialogFragment) main().getFragmentManager().findFragmentByTag(tag);
		return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
	}

	/** Lets time pass on the phone's clock: timers and delayed messages of the main looper that fall due run. */
	public void pass(Duration time)
	{
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/** A driver of the stand-in applies to the request. */
	public static void apply(int driverId, int requestId) throws Exception
	{
		Phone.control("apply", "{\"driverId\":" + driverId + ",\"requestId\":" + requestId + ",\"bid\":0}");
	}

	/** Calls the REST stand-in as the app would, answering the operation's result object. */
	static JSONObject rest(String operation, JSONObject body) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL("http://" + Phone.IP + "/WS/Contratos/" + operation)
				.openConnection(Proxy.NO_PROXY);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = connection.getOutputStream())
		{
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getInputStream())
		{
			JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			return answer.getJSONObject(answer.keys().next());
		}
	}
}
