/*
 * Drives the login screen through Phone. Email sign-in stores the account in AccountManager and
 * opens Main, server rejections come back as dialogs, and local field checks stop the attempt
 * before any request. The Facebook button either signs a known user in or opens the register form
 * prefilled. The Facebook identity comes from a properties file named by the stubs.facebook system
 * property, which the @After method clears so later tests run without it.
 */
package com.torbelor.tismartcab.client.account;

import android.accounts.AccountManager;
import android.app.Dialog;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.login.view.activities.LoginActivity;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.register.view.activities.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.torbelor.tismartcab.client.account.Accounts.CARLOS;
import static com.torbelor.tismartcab.client.account.Accounts.CARLOS_PASSWORD;
import static com.torbelor.tismartcab.client.account.Accounts.error;
import static com.torbelor.tismartcab.client.account.Accounts.field;
import static com.torbelor.tismartcab.client.account.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest
{
	/**
	 * Runs after every test, including the one that sets the property. System properties are
	 * JVM-wide, so without this the prefilled identity would reach other tests.
	 */
	@After
	public void forgetFacebookIdentity()
	{
		System.clearProperty("stubs.facebook");
	}

	@Test
	public void signingInWithEmailOpensMainWithTheAccountStored() throws Exception
	{
		Phone.signIn(CARLOS, CARLOS_PASSWORD);
		// The signed-in account is first in AccountManager under the app's account type and
		// carries a tokenHeader user-data entry. ClientApplication then holds the account id the
		// server gave CARLOS.
		assertEquals(CARLOS, Accounts.onPhone()[0].name);
		assertNotNull(AccountManager.get(RuntimeEnvironment.getApplication()).getUserData(Accounts.onPhone()[0], "tokenHeader"));
		assertEquals(1001, ClientApplication.getAccount().getAccountId());
	}

	@Test
	public void aWrongPasswordOrAnUnknownEmailShowsTheServersError() throws Exception
	{
		Phone phone = Phone.launch();
		phone.waitFor(LoginActivity.class);
		signIn(phone, CARLOS, "Equivocada1");
		phone.runUntil(() -> Phone.dialogTexts().contains(text(R.string.error_password_incorrect)), 30000);
		// The first rejection dialog is dismissed so the second attempt starts from the login
		// screen with nothing in front of it.
		ShadowDialog.getLatestDialog().dismiss();
		signIn(phone, "nadie@mail.example", CARLOS_PASSWORD);
		phone.runUntil(() -> Phone.dialogTexts().contains(text(R.string.error_login_no_account)), 30000);
		assertTrue(phone.front instanceof LoginActivity);
	}

	@Test
	public void anEmptyOrMalformedEmailOrAShortPasswordShowsTheFieldErrorWithNoRequest() throws Exception
	{
		Phone phone = Phone.launch();
		LoginActivity login = phone.waitFor(LoginActivity.class);
		// A lone space gets the empty-email error, not the format error.
		signIn(phone, " ", CARLOS_PASSWORD);
		assertEquals(text(R.string.login_email_empty_error), error(login, R.id.etLoginEmail));
		signIn(phone, "carlos.ramirez@", CARLOS_PASSWORD);
		assertEquals(text(R.string.login_email_format_error), error(login, R.id.etLoginEmail));
		// The email is valid this time, so only the six-character password "Corta1" is left to
		// trip the length error.
		signIn(phone, CARLOS, "Corta1");
		assertEquals(text(R.string.login_password_textsize_error), error(login, R.id.etLoginPassword));
		// No progress dialog appeared and no account was stored, so none of the three attempts got
		// as far as a request.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertNull(progress);
		assertEquals(0, Accounts.onPhone().length);
	}

	@Test
	public void facebookSignsInAKnownUser() throws Exception
	{
		Phone phone = Phone.launch();
		phone.waitFor(LoginActivity.class);
		// With stubs.facebook unset, the Facebook identity is one the server already knows, so the
		// app goes straight to Main.
		phone.click(R.id.btFacebook);
		phone.waitFor(MainActivity.class);
		assertEquals("lucia.quispe@mail.example", ClientApplication.getAccount().getEmail());
	}

	@Test
	public void facebookSendsAnUnknownUserToTheRegisterFormPrefilled() throws Exception
	{
		// The identity file carries a freshly made email, so the server has no account for it. It
		// is named through stubs.facebook before launch so the app reads it.
		File identity = File.createTempFile("facebook", ".properties");
		identity.deleteOnExit();
		String email = Accounts.newEmail("rosa");
		Files.write(identity.toPath(), ("id=5550001112223334\nfirst_name=Rosa\nlast_name=Mendoza\nemail=" + email
				+ "\nlocale=es_LA\n").getBytes(StandardCharsets.UTF_8));
		System.setProperty("stubs.facebook", identity.getPath());
		Phone phone = Phone.launch();
		phone.waitFor(LoginActivity.class);
		phone.click(R.id.btFacebook);
		RegisterActivity register = phone.waitFor(RegisterActivity.class);
		assertEquals("Rosa", field(register, R.id.etRegisterFirstName));
		assertEquals("Mendoza", field(register, R.id.etRegisterLastName));
		assertEquals(email, field(register, R.id.etRegisterMail));
	}

	/**
	 * Types both fields and taps sign-in without waiting, so callers check field errors at once or
	 * use runUntil for the server's answer.
	 */
	private static void signIn(Phone phone, String email, String password)
	{
		phone.type(R.id.etLoginEmail, email);
		phone.type(R.id.etLoginPassword, password);
		phone.click(R.id.btSignIn);
	}
}
