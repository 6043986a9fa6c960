package com.torbelor.tismartcab.client;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbelor.tismartcab.client.presentation.splash.view.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone around the app under Robolectric: the stand-in servers, what the user and the device give (the asked
 * permissions, a GPS fix) and Android's part in starting activities and services.
 */
public final class Phone
{
	/** Where the phone is: Plaza Mayor de Lima, a seeded place. */
	public static final double LATITUDE  = -12.0453;
	public static final double LONGITUDE = -77.0311;

	private static Process servers;

	/** The activity in front. */
	public Activity front;

	private Phone(Activity front)
	{
		this.front = front;
	}

	/** Starts the stand-in servers in a JVM of their own, once. */
	public static synchronized void startStandIns() throws Exception
	{
		if (listening(80))
		{
			return;
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		servers = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "standin.StandInServer")
				.inheritIO().start();
		Runtime.getRuntime().addShutdownHook(new Thread(servers::destroy));
		long end = System.currentTimeMillis() + 20000;
		while (!listening(80))
		{
			if (System.currentTimeMillis() > end || !servers.isAlive())
			{
				throw new IllegalStateException("the stand-in servers did not start");
			}
			Thread.sleep(100);
		}
	}

	private static boolean listening(int port)
	{
		try (Socket socket = new Socket())
		{
			socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/** Grants what the app asks for, turns GPS on with a fix, and opens the launcher activity. */
	public static Phone launch() throws Exception
	{
		startStandIns();
		Application application = RuntimeEnvironment.getApplication();
		shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE,
				Manifest.permission.GET_ACCOUNTS);
		ShadowLocationManager locationManager = shadowOf(
				(LocationManager) application.getSystemService(android.content.Context.LOCATION_SERVICE));
		locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		locationManager.simulateLocation(fix());
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(application, SplashActivity.class);
		return new Phone(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
	}

	private static Location fix()
	{
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(LATITUDE);
		location.setLongitude(LONGITUDE);
		location.setAccuracy(5);
		location.setTime(System.currentTimeMillis());
		return location;
	}

	/**
	 * Runs the main looper as the phone would until the condition holds, starting the services and activities
	 * that the app starts.
	 */
	public void runUntil(BooleanSupplier condition, long timeoutMillis) throws Exception
	{
		ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
		long end = System.currentTimeMillis() + timeoutMillis;
		while (true)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Intent service = shadow.getNextStartedService();
			if (service != null)
			{
				startService(service);
				continue;
			}
			Intent started = shadow.getNextStartedActivity();
			if (started == null && front != null)
			{
				started = shadowOf(front).getNextStartedActivity();
			}
			if (started != null)
			{
				front = open(started);
				continue;
			}
			if (condition.getAsBoolean())
			{
				return;
			}
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("timed out in " + describe(front));
			}
			Thread.sleep(20);
		}
	}

	/** Runs the phone until an activity of the given type is in front, and returns it. */
	public <T extends Activity> T waitFor(Class<T> type) throws Exception
	{
		runUntil(() -> type.isInstance(front), 30000);
		return type.cast(front);
	}

	@SuppressWarnings("unchecked")
	private static Activity open(Intent intent) throws Exception
	{
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
		return controller.setup().get();
	}

	@SuppressWarnings("unchecked")
	private static void startService(Intent intent) throws Exception
	{
		Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
		Robolectric.buildService(type, intent).create().startCommand(0, 1);
	}

	/** The activity's name and the texts that show on its screen. */
	public static String describe(Activity activity)
	{
		if (activity == null)
		{
			return "no activity";
		}
		List<String> texts = new ArrayList<>();
		collectTexts(activity.getWindow().getDecorView(), texts);
		return activity.getClass().getSimpleName() + " " + texts;
	}

	public static List<String> texts(Activity activity)
	{
		List<String> texts = new ArrayList<>();
		collectTexts(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collectTexts(View view, List<String> texts)
	{
		if (view.getVisibility() != View.VISIBLE)
		{
			return;
		}
		if (view instanceof TextView)
		{
			CharSequence text = ((TextView) view).getText();
			CharSequence hint = ((TextView) view).getHint();
			if (text != null && text.length() > 0)
			{
				texts.add(text.toString());
			}
			else if (hint != null && hint.length() > 0)
			{
				texts.add(hint.toString());
			}
		}
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}
}
