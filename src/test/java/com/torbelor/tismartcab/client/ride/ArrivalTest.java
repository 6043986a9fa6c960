/*
 * Checks that a driver's arrival shows the arrival notice and starts the courtesy countdown.
 * OnRide sets up the ride with driver 2001 and ends it after the test.
 */
package com.torbelor.tismartcab.client.ride;

import android.widget.TextView;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ArrivalTest
{
	/**
	 * Kept so that endTheRide can reach the screen the test used.
	 */
	private Phone phone;

	@After
	public void endTheRide() throws Exception
	{
		// Frees driver 2001 and waits until the app holds no service, so the next test starts
		// without this ride.
		OnRide.finish(phone);
	}

	/** Job 7: srv-arrived2pickup shows the notice and starts the courtesy countdown (config 8: 5 min). */
	@Test
	public void theDriverArrivesAndTheCourtesyTimeCountsDown() throws Exception
	{
		phone = Phone.signIn(OnRide.newClient(), OnRide.PASSWORD);
		int serviceId = OnRide.rideWith2001(phone);
		MainActivity main = (MainActivity) phone.front;
		TextView counter = main.findViewById(R.id.tv_counter_courtesy_value);

		OnRide.driver("arrive", serviceId);
		// until moves the looper clock 100 ms a turn. A count from five minutes reads 00:04: once
		// its first second has passed.
		OnRide.until(phone, () -> counter.getText().toString().startsWith("00:04:"), 60000);

		assertEquals("Tu conductor ha llegado", OnRide.confirmation(main));
		assertTrue(Phone.texts(main).contains(main.getString(R.string.count_down)));
	}
}
