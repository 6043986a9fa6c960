/*
 * Checks that the main screen's error banner appears with the no-MQTT message when the broker
 * process is killed, and hides again once the broker is restarted. broker finds the running broker
 * by its command and its -c configuration file, and returns the process while passing the file
 * back through config[0]. The test kills that process. In a finally block it then waits for the
 * process to exit and relaunches it with the same file.
 */
package com.torbelor.tismartcab.client.main;

import android.view.View;
import android.widget.TextView;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;

/** The connection banner of the main screen while the MQTT broker is down and once it is back. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionBannerTest
{
	/** The mosquitto process that listens on the stand-ins' address, and the configuration file it runs with. */
	private static ProcessHandle broker(Path[] config) throws Exception
	{
		// A process qualifies only if its command ends with mosquitto and it has an argument after
		// -c. That file, resolved against the process's working directory read from /proc, must
		// also contain a listener line for Phone.IP on port 1883.
		for (ProcessHandle process : ProcessHandle.allProcesses().toArray(ProcessHandle[]::new))
		{
			Optional<String> command = process.info().command();
			String[] arguments = process.info().arguments().orElse(new String[0]);
			List<String> list = List.of(arguments);
			int c = list.indexOf("-c");
			if (command.isPresent() && command.get().endsWith("mosquitto") && c >= 0 && c + 1 < arguments.length)
			{
				Path file = Files.readSymbolicLink(Path.of("/proc/" + process.pid() + "/cwd")).resolve(arguments[c + 1]);
				if (Files.isReadable(file) && Files.readString(file).contains("listener 1883 " + Phone.IP + "\n"))
				{
					config[0] = file;
					return process;
				}
			}
		}
		throw new IllegalStateException("no mosquitto listens on " + Phone.IP);
	}

	@Test
	public void theBannerShowsWhileTheBrokerIsDownAndHidesWhenItIsBack() throws Exception
	{
		AtomicBoolean connected = Phone.brokerConnected();
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		View banner = phone.front.findViewById(R.id.flAlertErrorContainer);
		Path[] config = new Path[1];
		ProcessHandle broker = broker(config);
		// The banner must first be hidden while the broker is connected, or its later appearance
		// would not show that the outage caused it.
		phone.runUntil(() -> connected.get() && banner.getVisibility() == View.GONE, 30000);
		broker.destroy();
		try
		{
			phone.runUntil(() -> banner.getVisibility() == View.VISIBLE, 30000);
			assertEquals(phone.front.getString(R.string.sb_system_status_without_mqtt_connection),
					((TextView) phone.front.findViewById(R.id.tvAlertErrorMessage)).getText().toString());
		}
		finally
		{
			// Waiting for the exit first means the relaunch starts only after the killed broker is
			// gone.
			broker.onExit().get();
			new ProcessBuilder("mosquitto", "-d", "-c", config[0].toString()).inheritIO().start().waitFor();
		}
		// Paho reconnects by itself.
		phone.runUntil(() -> banner.getVisibility() == View.GONE, 60000);
	}
}
