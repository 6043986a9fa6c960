package com.torbelor.tismartcab.client.ride;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.util.MyKeystoreProvider;
import com.torbelor.tismartcab.client.presentation.main.presenter.MainPresenter;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.utils.dialogs.dialog.GenericConfirmationDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/** Steps that get a ride going for the ride tests: a fresh client, a request from the screen, a driver chosen. */
public final class OnRide
{
	/** Parque Kennedy, where drivers 2001 and 2002 wait. */
	static final LatLng KENNEDY = new LatLng(-12.1219, -77.0297);
	static final String PASSWORD = "Secreta123";

	private static final Map<String, String> cellphones = new HashMap<>();
	private static final Map<String, Integer> ids = new HashMap<>();
	private static final AtomicInteger next = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

	private OnRide()
	{
	}

	/** Registers a new client on the server, as the register screen would; returns its email. */
	static String newClient() throws Exception
	{
		Phone.startStandIns();
		int n = next.incrementAndGet();
		String email = "ride" + n + "@mail.example";
		String cellphone = "9" + (10000000 + n);
		String body = "{\"createUser\":{\"email\":\"" + email + "\",\"password\":\"" + MyKeystoreProvider.encrypt(PASSWORD)
				+ "\",\"firstName\":\"Ana\",\"lastName\":\"Ride\",\"cellphone\":\"" + cellphone + "\"}}";
		String answer = post("http://" + Phone.IP + "/WS/Contratos/SecurityService.svc/CreateUser", body);
		if (!answer.contains("1.000"))
		{
			throw new AssertionError(answer);
		}
		cellphones.put(email, cellphone);
		ids.put(email, Integer.parseInt(answer.replaceAll("(?s).*\"Result\":(\\d+).*", "$1")));
		return email;
	}

	static int accountId(String email)
	{
		return ids.get(email);
	}

	/** Signs the client in on the server as another of its devices would; returns the session token. */
	static String login(String email) throws Exception
	{
		HttpURLConnection connection = open("http://" + Phone.IP + "/WS/Contratos/SecurityService.svc/Login", "{\"login\":{\"email\":\""
				+ email + "\",\"password\":\"" + MyKeystoreProvider.encrypt(PASSWORD) + "\",\"userAuthentication\":1}}", null);
		connection.getInputStream().close();
		return connection.getHeaderField("TokenHeader");
	}

	static String cellphone(String email)
	{
		return cellphones.get(email);
	}

	/** Frees driver 2001 of a ride an earlier test left going (the server's state outlives a test). */
	static void free2001() throws Exception
	{
		int serviceId = Integer.parseInt(Phone.control("serviceOf", "{\"driverId\":2001}").replaceAll("\\D", ""));
		if (serviceId != 0)
		{
			try
			{
				Phone.control("cancel", "{\"driverId\":2001}");
			}
			catch (AssertionError onBoard)
			{
				driver("end", serviceId);
			}
		}
	}

	/**
	 * Ends the test's ride (the driver cancels, or ends it with the client on board) while its screen is open, so
	 * that no later test hears of it; waits until the app has no service.
	 */
	static void finish(Phone phone) throws Exception
	{
		free2001();
		MainActivity main = (MainActivity) phone.front;
		until(phone, () -> presenter(main).getIdService() == 0, 60000);
	}

	/** A new client signed in, who requested a taxi from Parque Kennedy and chose driver 2001; returns the service id. */
	public static int rideWith2001(Phone phone) throws Exception
	{
		free2001();
		MainActivity main = (MainActivity) phone.front;
		until(phone, () -> map(main) != null, 30000);
		until(phone, () -> map(main).panTo(KENNEDY), 30000);
		until(phone, () -> presenter(main).getPlaceOrigin() != null
				&& Math.abs(presenter(main).getPlaceOrigin().getLatitude() - KENNEDY.latitude) < 1e-6, 30000);
		phone.click(R.id.ivStartServiceRequest);
		until(phone, () -> presenter(main).getIdRequest() != 0, 30000);
		int requestId = presenter(main).getIdRequest();
		Phone.control("apply", "{\"driverId\":2001,\"requestId\":" + requestId + "}");
		until(phone, () -> {
			RecyclerView list = main.findViewById(R.id.rvDriversApplied);
			return list != null && list.getChildCount() > 0;
		}, 30000);
		RecyclerView list = main.findViewById(R.id.rvDriversApplied);
		list.getChildAt(0).performClick();
		until(phone, () -> presenter(main).getIdService() != 0 && field(presenter(main), "serviceEntity") != null, 30000);
		return presenter(main).getIdService();
	}

	/**
	 * What the client's other session did: a ride from Parque Kennedy to Plaza Mayor requested over REST with the
	 * payment type, driver 2001 applied and was chosen (status 16); returns the service id.
	 */
	static int rideOverRest(String email, int paymentType) throws Exception
	{
		free2001();
		String rest = "http://" + Phone.IP + "/WS/Contratos/";
		String token = login(email);
		int requestId = result(post(rest + "ClientService.svc/RequestTaxiV2", "{\"requestTaxi\":{\"idClient\":\"" + accountId(email)
				+ "\",\"latitudeFrom\":" + KENNEDY.latitude + ",\"longitudeFrom\":" + KENNEDY.longitude + ",\"latitudeTo\":" + Phone.LATITUDE
				+ ",\"longitudeTo\":" + Phone.LONGITUDE + ",\"idServiceType\":1,\"idVehicleType\":1,\"idPaymentType\":" + paymentType + "}}", token));
		Phone.control("apply", "{\"driverId\":2001,\"requestId\":" + requestId + "}");
		return result(post(rest + "ClientService.svc/SelectDriverToRideV2", "{\"requestService\":{\"idDriver\":2001,\"idRequest\":"
				+ requestId + ",\"latitude\":" + KENNEDY.latitude + ",\"longitude\":" + KENNEDY.longitude + "}}", token));
	}

	private static int result(String answer)
	{
		Matcher matcher = Pattern.compile("\"Result\":(\\d+)").matcher(answer);
		if (!matcher.find())
		{
			throw new AssertionError(answer);
		}
		return Integer.parseInt(matcher.group(1));
	}

	/**
	 * Runs the phone until the condition holds, its clock going forward 100 ms a turn, so that what the app
	 * posts for later (delays, countdowns) comes due as on a phone.
	 */
	public static void until(Phone phone, BooleanSupplier condition, long timeoutMillis) throws Exception
	{
		phone.runUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return condition.getAsBoolean();
		}, timeoutMillis);
	}

	/** Runs only the main looper (the app's own work, nothing started for it), its clock going forward as in until. */
	static void loop(BooleanSupplier condition, long timeoutMillis) throws Exception
	{
		long end = System.currentTimeMillis() + timeoutMillis;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	/** The driver arrives and picks the client up; each notice is accepted. */
	public static void onBoard(Phone phone, int serviceId) throws Exception
	{
		MainActivity main = (MainActivity) phone.front;
		driver("arrive", serviceId);
		until(phone, () -> confirmation(main) != null, 60000);
		confirm(phone, R.id.btGenericConfirmationPositive);
		driver("pickUp", serviceId);
		until(phone, () -> main.findViewById(R.id.ll_panic).getVisibility() == View.VISIBLE && confirmation(main) != null, 60000);
		confirm(phone, R.id.btGenericConfirmationPositive);
	}

	public static void driver(String action, int serviceId) throws Exception
	{
		Phone.control(action, "{\"serviceId\":" + serviceId + "}");
	}

	public static DialogFragment dialog(Activity activity, String tag)
	{
		return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
	}

	/** The message of the confirmation dialog on screen, null when none. */
	static String confirmation(Activity activity)
	{
		DialogFragment dialog = dialog(activity, GenericConfirmationDialog.TAG);
		if (dialog == null || dialog.getView() == null)
		{
			return null;
		}
		return ((TextView) dialog.getView().findViewById(R.id.tvGenericConfirmationMessage)).getText().toString();
	}

	/** Taps a button of the confirmation dialog on screen. */
	static void confirm(Phone phone, int button)
	{
		dialog(phone.front, GenericConfirmationDialog.TAG).getView().findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static MainPresenter presenter(MainActivity main)
	{
		return (MainPresenter) field(main, "presenter");
	}

	static GoogleMap map(MainActivity main)
	{
		return (GoogleMap) field(main, "googleMap");
	}

	static Object field(Object target, String name)
	{
		try
		{
			Field field = (target instanceof Class ? (Class<?>) target : target.getClass()).getDeclaredField(name);
			field.setAccessible(true);
			return field.get(target);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	public static String post(String url, String json) throws Exception
	{
		return post(url, json, null);
	}

	static String post(String url, String json, String token) throws Exception
	{
		HttpURLConnection connection = open(url, json, token);
		try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream())
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static HttpURLConnection open(String url, String json, String token) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/json");
		if (token != null)
		{
			connection.setRequestProperty("TokenHeader", token);
		}
		try (OutputStream out = connection.getOutputStream())
		{
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
		return connection;
	}
}
