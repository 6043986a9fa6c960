/*
 * Launches the app on a fresh Robolectric phone and checks that it lands on LoginActivity, that
 * ClientApplication's configuration is loaded and not empty, and that the login email field is
 * present.
 */
package com.torbelor.tismartcab.client;

import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.login.view.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void aNewInstallLandsOnTheLoginScreenWithTheConfigurationLoaded() throws Exception
	{
		Phone phone = Phone.launch();
		LoginActivity login = phone.waitFor(LoginActivity.class);
		assertNotNull(ClientApplication.configuration);
		assertFalse(ClientApplication.configuration.isEmpty());
		assertNotNull(login.findViewById(R.id.etLoginEmail));
	}
}
