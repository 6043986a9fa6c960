package com.torbelor.tismartcab.client.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.AccountDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.AccountDataMapper;
import com.torbelor.tismartcab.client.data.repositories.AccountDataRepository;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ThreadLocalRandom;

import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: fresh accounts on the server, the accounts on the phone, the drawer. */
final class Accounts
{
	static final String CARLOS          = "carlos.ramirez@mail.example";
	static final String CARLOS_PASSWORD = "Secreta123";

	private Accounts()
	{
	}

	/** A new cellphone of 9 digits starting with 9. */
	static String newCellphone()
	{
		return "9" + (10000000 + ThreadLocalRandom.current().nextInt(90000000));
	}

	static String newEmail(String name)
	{
		return name + "." + System.nanoTime() + "@mail.example";
	}

	/** Registers an account on the server through the app's repository; answers its email. */
	static String register(String firstName, String lastName, String password) throws Exception
	{
		Phone.startStandIns();
		String email = newEmail(firstName.toLowerCase());
		new AccountDataRepository(new AccountDataStoreFactory(RuntimeEnvironment.getApplication()), new AccountDataMapper())
				.registerClient(firstName, lastName, newCellphone(), email, password, "273", "45678912", 1, "", "");
		return email;
	}

	/** The accounts of the app on the phone (AccountManager). */
	static Account[] onPhone()
	{
		Application application = RuntimeEnvironment.getApplication();
		return AccountManager.get(application).getAccountsByType(application.getString(R.string.app_account_type));
	}

	/** Picks the item of Main's drawer, as the user does. */
	static void drawer(Phone phone, int item)
	{
		NavigationView navigation = phone.front.findViewById(R.id.nvMainNavigation);
		navigation.getMenu().performIdentifierAction(item, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(int id)
	{
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** The error the field of the activity shows, null when none. */
	static String error(Activity activity, int id)
	{
		CharSequence error = ((TextView) activity.findViewById(id)).getError();
		return error == null ? null : error.toString();
	}

	/** The text of the field of the activity. */
	static String field(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
