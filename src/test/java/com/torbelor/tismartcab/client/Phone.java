package com.torbelor.tismartcab.client;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.support.design.internal.NavigationMenuItemView;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbelor.tismartcab.client.data.datasource.services.MqttService;
import com.torbelor.tismartcab.client.presentation.login.view.activities.LoginActivity;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.splash.view.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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

	/** The loopback address of the stand-in servers and the broker. */
	public static final String IP = System.getProperty("standin.ip", "127.0.0.1");

	private static Process servers;

	/** The application of the test that uses the phone now. */
	private static Application testApplication;

	private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	private static final Set<ServiceController<? extends Service>>         created  = new HashSet<>();
	private static final List<ActivityManager.RunningServiceInfo>           running  = new ArrayList<>();
	private static final List<ActivityController<? extends Activity>>    opened   = new ArrayList<>();

	/** The activities of the task, the front last, with the request code each was started for (-1: none). */
	private final List<Activity>         stack        = new ArrayList<>();
	private final Map<Activity, Integer> requestCodes = new HashMap<>();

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
		servers = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"-Dstandin.ip=" + IP, "-Dstandin.tls=" + System.getProperty("standin.tls"), "standin.StandInServer")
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
			socket.connect(new InetSocketAddress(IP, port), 500);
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
		newTest();
		closePrevious();
		prepareServices();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(application, SplashActivity.class);
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher);
		opened.add(splash);
		Phone phone = new Phone(splash.setup().get());
		phone.stack.add(phone.front);
		return phone;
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
			// Starts that were waiting together: Android lists a started service as running at once, so an app
			// that checks getRunningServices before starting would have started it only once.
			Set<ComponentName> starting = new HashSet<>();
			List<Intent> startedServices = new ArrayList<>();
			for (Intent service; (service = shadow.getNextStartedService()) != null; )
			{
				startedServices.add(0, service);
			}
			for (Intent service : startedServices)
			{
				if (starting.add(service.getComponent()))
				{
					startService(service);
				}
			}
			if (!startedServices.isEmpty())
			{
				continue;
			}
			Intent stopped = shadow.getNextStoppedService();
			if (stopped != null)
			{
				stopService(stopped);
				continue;
			}
			// The shadows hand the latest start first: open them in the order started (a task stack
			// from startActivities ends with its top in front).
			List<Intent> starts = new ArrayList<>();
			for (Intent started; (started = nextStartedActivity(shadow)) != null; )
			{
				starts.add(0, started);
			}
			if (!starts.isEmpty())
			{
				for (Intent started : starts)
				{
					int requestCode = requestCode(started);
					if ((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
					{
						stack.clear();
					}
					front = open(started);
					stack.add(front);
					requestCodes.put(front, requestCode);
				}
				continue;
			}
			if (front != null && front.isFinishing() && stack.size() > 1)
			{
				leaveFinished();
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

	private Intent nextStartedActivity(ShadowApplication shadow)
	{
		Intent started = shadow.getNextStartedActivity();
		return started == null && front != null ? shadowOf(front).getNextStartedActivity() : started;
	}

	/** Runs the phone until an activity of the given type is in front, and returns it. */
	public <T extends Activity> T waitFor(Class<T> type) throws Exception
	{
		runUntil(() -> type.isInstance(front), 30000);
		return type.cast(front);
	}

	/** The request code the intent was started for, -1 when it was started for no result. */
	private int requestCode(Intent started)
	{
		ShadowActivity.IntentForResult forResult;
		while ((forResult = shadowOf(front).getNextStartedActivityForResult()) != null)
		{
			if (forResult.intent == started || forResult.intent.filterEquals(started))
			{
				return forResult.requestCode;
			}
		}
		return -1;
	}

	/**
	 * The finished activity in front leaves the task: the one under it (not finished), which Android stopped
	 * while it was covered, restarts in front and gets the result when it asked for one.
	 */
	private void leaveFinished()
	{
		Activity finished = stack.remove(stack.size() - 1);
		while (stack.size() > 1 && stack.get(stack.size() - 1).isFinishing())
		{
			stack.remove(stack.size() - 1);
		}
		front = stack.get(stack.size() - 1);
		for (ActivityController<? extends Activity> controller : new ArrayList<>(opened))
		{
			if (controller.get() == finished)
			{
				opened.remove(controller);
				controller.pause().stop().destroy();
			}
		}
		Integer requestCode = requestCodes.remove(finished);
		if (requestCode != null && requestCode >= 0)
		{
			shadowOf(front).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(),
					shadowOf(finished).getResultIntent());
		}
		for (ActivityController<? extends Activity> controller : opened)
		{
			if (controller.get() == front)
			{
				controller.pause().stop().restart().resume();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static Activity open(Intent intent) throws Exception
	{
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
		opened.add(controller);
		return controller.setup().get();
	}

	/** Presses back on the activity in front and runs the phone until the one below it is in front. */
	public void back() throws Exception
	{
		Activity leaving = front;
		leaving.onBackPressed();
		runUntil(() -> front != leaving, 30000);
	}

	/**
	 * Ends what an earlier launch left running (its activities and services, with their broker connections and
	 * receivers), as the process of an earlier test would have ended: none of it may hear of this test.
	 */
	private static void closePrevious()
	{
		for (ActivityController<? extends Activity> controller : opened)
		{
			try
			{
				controller.pause().stop().destroy();
			}
			catch (RuntimeException e)
			{
				// already finished or destroyed by the app itself
			}
		}
		opened.clear();
		for (ServiceController<? extends Service> controller : created)
		{
			try
			{
				controller.destroy();
			}
			catch (RuntimeException e)
			{
				// already stopped by the app itself
			}
		}
		created.clear();
		running.clear();
	}

	/**
	 * At a test's first use of the phone (Robolectric's application is new): ends what the earlier test left and
	 * drops its local broadcasts (a static of the support library that outlives the application), as a new
	 * process starts with none.
	 */
	private static void newTest()
	{
		if (testApplication == RuntimeEnvironment.getApplication())
		{
			return;
		}
		closePrevious();
		try
		{
			Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		testApplication = RuntimeEnvironment.getApplication();
	}

	/**
	 * Makes each service of the manifest that gives a binder ready to be bound: Robolectric hands a bound
	 * connection only the binder it was given beforehand.
	 */
	private static void prepareServices() throws Exception
	{
		Application application = RuntimeEnvironment.getApplication();
		services.clear();
		for (ServiceInfo info : application.getPackageManager()
				.getPackageInfo(application.getPackageName(), PackageManager.GET_SERVICES).services)
		{
			ServiceController<? extends Service> controller = service(info.name);
			Intent intent = new Intent().setClassName(application, info.name);
			IBinder binder = controller.get().onBind(intent);
			if (binder != null)
			{
				shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent,
						new ComponentName(application, info.name), binder);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static ServiceController<? extends Service> service(String name) throws Exception
	{
		ServiceController<? extends Service> controller = services.get(name);
		if (controller == null)
		{
			controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name));
			services.put(name, controller);
		}
		return controller;
	}

	/** Starts the service (creating it first unless it runs) and lists it as running for the ActivityManager. */
	private static void startService(Intent intent) throws Exception
	{
		ServiceController<? extends Service> controller = service(intent.getComponent().getClassName());
		if (created.add(controller))
		{
			controller.create();
			ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
			info.service = intent.getComponent();
			running.add(info);
			activityManager().setServices(running);
		}
		controller.withIntent(intent).startCommand(0, 1);
	}

	/** Stops and destroys the running service that the intent names. */
	private static void stopService(Intent intent)
	{
		ServiceController<? extends Service> controller = services.get(intent.getComponent().getClassName());
		if (controller != null && created.remove(controller))
		{
			controller.destroy();
			running.removeIf(info -> info.service.equals(intent.getComponent()));
			activityManager().setServices(running);
		}
	}

	private static ShadowActivityManager activityManager()
	{
		return shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE));
	}

	/** Opens the app and signs in with email and password from the login screen; Main is then in front. */
	public static Phone signIn(String email, String password) throws Exception
	{
		Phone phone = launch();
		phone.waitFor(LoginActivity.class);
		phone.type(R.id.etLoginEmail, email);
		phone.type(R.id.etLoginPassword, password);
		phone.click(R.id.btSignIn);
		phone.waitFor(MainActivity.class);
		return phone;
	}

	/** Becomes true when the app's MqttService reports that it is connected to the broker. */
	public static AtomicBoolean brokerConnected()
	{
		newTest();
		AtomicBoolean connected = new AtomicBoolean();
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				connected.set(true);
			}
		}, new IntentFilter(MqttService.CMD_SYSTEM_CONNECTED));
		return connected;
	}

	/** Types the text into the view of the activity in front, as the user would. */
	public void type(int id, String text)
	{
		((TextView) front.findViewById(id)).setText(text);
	}

	/**
	 * Clicks the view of the activity in front and lets the main looper run, which also re-enables clicks after
	 * ButterKnife's debouncing.
	 */
	public void click(int id)
	{
		View view = front.findViewById(id);
		if (view == null)
		{
			throw new AssertionError("no view " + front.getResources().getResourceEntryName(id) + " in " + describe(front));
		}
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the drawer of the activity in front and taps its menu item, as the user would. */
	public void drawer(int itemId)
	{
		NavigationView navigation = first(front.getWindow().getDecorView(), NavigationView.class, view -> true);
		((DrawerLayout) navigation.getParent()).openDrawer(Gravity.START);
		shadowOf(Looper.getMainLooper()).idle();
		NavigationMenuItemView item = first(navigation, NavigationMenuItemView.class,
				view -> view.getItemData().getItemId() == itemId);
		if (item == null)
		{
			throw new AssertionError("no menu item " + front.getResources().getResourceEntryName(itemId));
		}
		item.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first view of the type under the view (itself included) that passes the test. */
	private static <T extends View> T first(View view, Class<T> type, Predicate<T> test)
	{
		if (type.isInstance(view) && test.test(type.cast(view)))
		{
			return type.cast(view);
		}
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				T found = first(group.getChildAt(i), type, test);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The control of the stand-ins (the drivers' side, the server's announcements, Google's status):
	 * POST /control/action with the JSON body; returns the JSON answer.
	 */
	public static String control(String action, String json) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL("http://" + IP + "/control/" + action)
				.openConnection(Proxy.NO_PROXY);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		try (OutputStream out = connection.getOutputStream())
		{
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
		int status = connection.getResponseCode();
		InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream();
		String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		if (status != 200)
		{
			throw new AssertionError("control " + action + ": " + answer);
		}
		return answer;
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

	/** The texts of the dialog shown last (an alert, a progress...), empty when it no longer shows. */
	public static List<String> dialogTexts()
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? texts(dialog) : new ArrayList<>();
	}

	public static List<String> texts(Activity activity)
	{
		List<String> texts = new ArrayList<>();
		collectTexts(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	public static List<String> texts(Dialog dialog)
	{
		List<String> texts = new ArrayList<>();
		collectTexts(dialog.getWindow().getDecorView(), texts);
		return texts;
	}

	/** Runs what is due on the main looper. */
	public static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts that show in the view and its children. */
	public static List<String> texts(View view)
	{
		List<String> texts = new ArrayList<>();
		collectTexts(view, texts);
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
