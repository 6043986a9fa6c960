/*
 * Checks profile editing for accounts registered fresh on the server. openProfileEdit signs the
 * new account in, opens the profile from Main's drawer, waits for the name and email to load, and
 * enters the edit screen. One test saves an edited first name and sees it after leaving and
 * reopening the profile. The other blanks the name and stays on the edit screen.
 */
package com.torbelor.tismartcab.client.account;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.profile.view.activities.ProfileActivity;
import com.torbelor.tismartcab.client.presentation.profile.view.activities.ProfileEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ThreadPoolExecutor;

import static com.torbelor.tismartcab.client.account.Accounts.text;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest
{
	@Test
	public void theEditedNamesShowOnTheNextVisitOfTheProfile() throws Exception
	{
		Phone phone = openProfileEdit("Marta", "Rojas");
		phone.type(R.id.etProfileEditFirstName, "Martina");
		phone.click(R.id.btProfileEditSave);
		phone.runUntil(() -> Phone.dialogTexts().contains(text(R.string.alert_profileedit_save_success)), 30000);
		// Pressing the positive button of the generic confirmation dialog returns to
		// ProfileActivity, which is then left with back.
		ShadowDialog.getLatestDialog().findViewById(R.id.btGenericConfirmationPositive).performClick();
		phone.waitFor(ProfileActivity.class).onBackPressed();
		phone.waitFor(MainActivity.class);
		Accounts.drawer(phone, R.id.navMenuProfile);
		ProfileActivity profile = phone.waitFor(ProfileActivity.class);
		// the status check of the main screen, made on the way back, has answered: its answer would otherwise
		// reach this test's main screen during the next test's start
		phone.runUntil(() -> Phone.texts(profile).contains("Martina Rojas") && ((ThreadPoolExecutor) ReflectionHelpers
				.getField(ClientApplication.threadExecutor, "threadPoolExecutor")).getActiveCount() == 0, 30000);
	}

	@Test
	public void anEmptyNameShowsItsErrorAndSavesNothing() throws Exception
	{
		Phone phone = openProfileEdit("Elena", "Paredes");
		phone.type(R.id.etProfileEditFirstName, " ");
		phone.click(R.id.btProfileEditSave);
		assertTrue(Phone.dialogTexts().contains(text(R.string.error_profileedit_firstname_empty)));
		// Runs pending work once with no wait, so any request or screen change the rejected save
		// had started would already have happened before the check.
		phone.runUntil(() -> true, 0);
		assertTrue(phone.front instanceof ProfileEditActivity);
	}

	/** A new account signs in, opens its profile from the drawer, sees it, and opens its edit screen. */
	private static Phone openProfileEdit(String firstName, String lastName) throws Exception
	{
		String email = Accounts.register(firstName, lastName, "Perfil2024");
		Phone phone = Phone.signIn(email, "Perfil2024");
		Accounts.drawer(phone, R.id.navMenuProfile);
		ProfileActivity profile = phone.waitFor(ProfileActivity.class);
		// Waits for both the full name and the email, so the profile has its loaded data before
		// the edit screen is opened.
		phone.runUntil(() -> Phone.texts(profile).contains(firstName + " " + lastName)
				&& Phone.texts(profile).contains(email), 30000);
		phone.click(R.id.btProfileEdit);
		phone.waitFor(ProfileEditActivity.class);
		return phone;
	}
}
