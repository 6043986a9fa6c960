/*
 * Covers client registration from the login screen's link through RegisterActivity, the SMS check
 * in ValidatePhoneActivity, and JoinToNetworkActivity, where either a network code or the no-code
 * link finishes it. fill sets the document-type spinner and then every text field. toJoin sends
 * the form and waits for the join screen, and withoutCode accepts the terms and takes the no-code
 * link. The SMS check is a server setting switched by smsCheck: it is on for one test and switched
 * back off in finally.
 */
package com.torbelor.tismartcab.client.account;

import android.app.DialogFragment;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.firebase.auth.PhoneAuthProvider;
import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.login.view.activities.LoginActivity;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.register.view.activities.JoinToNetworkActivity;
import com.torbelor.tismartcab.client.presentation.register.view.activities.RegisterActivity;
import com.torbelor.tismartcab.client.presentation.register.view.activities.ValidatePhoneActivity;
import com.torbelor.tismartcab.client.presentation.register.view.dialog.TermsAndConditionsDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.torbelor.tismartcab.client.account.Accounts.error;
import static com.torbelor.tismartcab.client.account.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest
{
	@Test
	public void registeringWithTheSmsCheckAndANetworkCodeOpensMain() throws Exception
	{
		// Switched on before the form is sent, so the server asks for the phone check. The finally
		// below restores it even when an assertion fails.
		smsCheck("true");
		try
		{
			String email = Accounts.newEmail("ana");
			String cellphone = Accounts.newCellphone();
			Phone phone = openRegister();
			fill(phone, "Ana", "Torres", "Clave2024", "Clave2024", 1, "41234567", cellphone, email);
			phone.click(R.id.btSend);
			phone.waitFor(ValidatePhoneActivity.class);
			// getLastSentCode stays null until a code has gone to that number, so the wait covers
			// a send that happens after the screen opens.
			phone.runUntil(() -> PhoneAuthProvider.getLastSentCode("+51" + cellphone) != null, 30000);
			phone.type(R.id.etPhoneValidationCode, PhoneAuthProvider.getLastSentCode("+51" + cellphone));
			phone.click(R.id.btPhoneValidationSend);
			JoinToNetworkActivity join = phone.waitFor(JoinToNetworkActivity.class);

			phone.click(R.id.tvJoinToNetworkLink);
			// The link shows the terms as a dialog fragment tagged with its class name. Its button
			// is pressed to close it before the code is entered.
			DialogFragment terms = (DialogFragment) join.getFragmentManager()
					.findFragmentByTag(TermsAndConditionsDialogFragment.class.getName());
			phone.runUntil(() -> Phone.texts(terms.getDialog()).toString().contains("Términos y condiciones"), 30000);
			terms.getDialog().findViewById(R.id.btTermsAndConditionsDialog).performClick();

			// Typing the code makes the screen look up who invites; the wait holds until that name
			// is shown.
			phone.type(R.id.etJoinToNetworkCode, "carlos01");
			phone.runUntil(() -> Phone.texts(join).contains("Te invita: Carlos Ramírez Torres"), 30000);
			((CheckBox) join.findViewById(R.id.chkJoinToNetworkTerms)).setChecked(true);
			phone.click(R.id.btJoinToNetworkSend);
			phone.waitFor(MainActivity.class);

			assertEquals(email, ClientApplication.getAccount().getEmail());
			// The server keeps the network code upper-cased: "carlos01" is typed and "CARLOS01" is
			// recorded.
			assertTrue(Phone.control("account", "{\"email\":\"" + email + "\"}").contains("\"codeMyNetTaxiParent\":\"CARLOS01\""));
		}
		finally
		{
			smsCheck("false");
		}
	}

	@Test
	public void theFormShowsEveryFieldError() throws Exception
	{
		Phone phone = openRegister();
		RegisterActivity register = (RegisterActivity) phone.front;
		// One pass with every text field wrong: blank names, a five-letter password, a four-digit
		// document, a five-digit cellphone, and an email with nothing after the @.
		fill(phone, " ", " ", "corta", "corta", 1, "4123", "98765", "ana@");
		phone.click(R.id.btSend);
		assertEquals(text(R.string.register_firstName_empty_error_message), error(register, R.id.etRegisterFirstName));
		assertEquals(text(R.string.register_lastName_empty_error_message), error(register, R.id.etRegisterLastName));
		assertEquals(text(R.string.register_password_lengh_error_message), error(register, R.id.etRegisterPassword));
		assertEquals(text(R.string.tv_error_doc_number_invalid_length), error(register, R.id.etRegisterDocumentNumber));
		assertEquals(text(R.string.register_phone_value_error_message), error(register, R.id.etRegisterPhone));
		assertEquals(text(R.string.register_email_format_error_message), error(register, R.id.etRegisterMail));

		// Second pass: a confirmation that differs, a blank email, and document type 0 (none),
		// whose error arrives as a dialog rather than on a field.
		fill(phone, "Ana", "Torres", "Clave2024", "Clave2025", 0, "", Accounts.newCellphone(), " ");
		phone.click(R.id.btSend);
		assertEquals(text(R.string.register_password_validate_error_message), error(register, R.id.etRegisterValidatePassword));
		assertEquals(text(R.string.register_email_empty_error_message), error(register, R.id.etRegisterMail));
		assertTrue(Phone.dialogTexts().contains(text(R.string.tv_error_doc_type_empty)));

		// a confirmation that differs only in letter case is not the password
		fill(phone, "Ana", "Torres", "Clave2024", "clave2024", 1, "41234567", Accounts.newCellphone(), Accounts.newEmail("ana"));
		phone.click(R.id.btSend);
		assertEquals(text(R.string.register_password_validate_error_message), error(register, R.id.etRegisterValidatePassword));
		// Lets queued work run, so a request sent despite the error would have moved the screen
		// before the check.
		phone.runUntil(() -> true, 0);
		assertTrue(phone.front instanceof RegisterActivity);
	}

	@Test
	public void anUnknownNetworkCodeOrAnEmailOrCellphoneAlreadyRegisteredShowsItsError() throws Exception
	{
		Phone phone = openRegister();
		// CARLOS is an email the server already has, so the registration fails at the end. The
		// unknown code ZZZZ9999 is tried first and then cleared.
		fill(phone, "Ana", "Torres", "Clave2024", "Clave2024", 1, "41234567", Accounts.newCellphone(), Accounts.CARLOS);
		JoinToNetworkActivity join = toJoin(phone);
		phone.type(R.id.etJoinToNetworkCode, "ZZZZ9999");
		phone.runUntil(() -> Phone.texts(join).contains("El código no existe"), 30000);
		phone.type(R.id.etJoinToNetworkCode, "");
		withoutCode(phone, join);
		phone.runUntil(() -> Phone.dialogTexts().contains("El email ya está registrado"), 30000);
		ShadowDialog.getLatestDialog().dismiss();

		// A new email with the cellphone 987654321, so the only clash the server can report is the
		// cellphone.
		fill(phone, "Ana", "Torres", "Clave2024", "Clave2024", 1, "41234567", "987654321", Accounts.newEmail("ana"));
		withoutCode(phone, toJoin(phone));
		phone.runUntil(() -> Phone.dialogTexts().contains("El número de celular ya está registrado"), 30000);
		assertTrue(phone.front instanceof RegisterActivity);
	}

	private static Phone openRegister() throws Exception
	{
		Phone phone = Phone.launch();
		phone.waitFor(LoginActivity.class);
		phone.click(R.id.tvRegister);
		phone.waitFor(RegisterActivity.class);
		return phone;
	}

	/** Fills the form; the document type is the position in the list (0: none, 1: DNI, 2: RUC). */
	private static void fill(Phone phone, String firstName, String lastName, String password, String confirmation,
			int documentType, String document, String cellphone, String email)
	{
		((Spinner) phone.front.findViewById(R.id.spRegisterTypeDocument)).setSelection(documentType);
		// Lets the spinner's selection reach the activity before the text fields are typed.
		Phone.idle();
		phone.type(R.id.etRegisterFirstName, firstName);
		phone.type(R.id.etRegisterLastName, lastName);
		phone.type(R.id.etRegisterPassword, password);
		phone.type(R.id.etRegisterValidatePassword, confirmation);
		phone.type(R.id.etRegisterDocumentNumber, document);
		phone.type(R.id.etRegisterPhone, cellphone);
		phone.type(R.id.etRegisterMail, email);
	}

	private static JoinToNetworkActivity toJoin(Phone phone) throws Exception
	{
		phone.click(R.id.btSend);
		return phone.waitFor(JoinToNetworkActivity.class);
	}

	/**
	 * Ticks the terms and takes the no-code link, which submits the registration. The caller then
	 * reads the server's refusal as a dialog on RegisterActivity.
	 */
	private static void withoutCode(Phone phone, JoinToNetworkActivity join) throws Exception
	{
		((CheckBox) join.findViewById(R.id.chkJoinToNetworkTerms)).setChecked(true);
		phone.click(R.id.tvJoinToUrlNoCode);
		phone.waitFor(RegisterActivity.class);
	}

	/** Sets the server's general configuration 56, the SMS check of the cellphone on registering. */
	private static void smsCheck(String value) throws Exception
	{
		Phone.control("configure", "{\"id\":56,\"value\":\"" + value + "\"}");
	}
}
