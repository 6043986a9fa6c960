/*
 * Drives password recovery from the login screen's link: recover types an email and sends it, and
 * each test waits for the server's answer dialog. A freshly registered email gets a success
 * message whose button returns to login, and the server's record no longer holds the old password.
 * An unknown email keeps the user on the recovery screen.
 */
package com.torbelor.tismartcab.client.account;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.login.view.activities.LoginActivity;
import com.torbelor.tismartcab.client.presentation.recoverPassword.view.activities.RecoverPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.torbelor.tismartcab.client.account.Accounts.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordTest
{
	@Test
	public void aKnownEmailGetsANewPasswordAndTheLoginScreen() throws Exception
	{
		String email = Accounts.register("Rocio", "Salas", "Antigua2024");
		Phone phone = recover(email);
		phone.runUntil(() -> Phone.dialogTexts().contains(text(R.string.recover_password_success_message)), 30000);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		phone.waitFor(LoginActivity.class);
		// Phone.control returns the account's server record as JSON text. The old password being
		// absent from it shows the reset took effect on the server.
		assertFalse(Phone.control("account", "{\"email\":\"" + email + "\"}").contains("\"password\":\"Antigua2024\""));
	}

	@Test
	public void anUnknownEmailShowsThatTheAccountDoesNotExist() throws Exception
	{
		Phone phone = recover("nadie@mail.example");
		phone.runUntil(() -> Phone.dialogTexts().contains("No existe la cuenta ingresada"), 30000);
		assertTrue(phone.front instanceof RecoverPasswordActivity);
	}

	private static Phone recover(String email) throws Exception
	{
		Phone phone = Phone.launch();
		phone.waitFor(LoginActivity.class);
		phone.click(R.id.tvRecoverPassword);
		phone.waitFor(RecoverPasswordActivity.class);
		phone.type(R.id.etRecoverPasswordEmail, email);
		// The send button of the recovery screen carries the id btSignIn.
		phone.click(R.id.btSignIn);
		return phone;
	}
}
