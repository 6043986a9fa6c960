/*
 * Drives the search-radius dialog through three helpers. open() taps the header label and waits
 * for a DialogFragmentRadius whose radio group holds four options. choose() taps an option and
 * then the accept button. checked() reads the group's selected id. The tests treat each radio
 * button's view id as the server's option id. Each test resets server state in a finally block so
 * later tests see the same radius and options.
 */
package com.torbelor.tismartcab.client.main;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.main.view.dialog.DialogFragmentRadius;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.torbelor.tismartcab.client.main.MainScreen.header;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The search radius: its options from the server, saving the choice, and a choice the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class RadiusTest
{
	/**
	 * Only used to put the server's full option list back after the second test. Its four entries
	 * are why open() waits for exactly four radio buttons.
	 */
	private static final String OPTIONS = "[{\"id\":1,\"radio\":\"1\"},{\"id\":2,\"radio\":\"3\"},{\"id\":3,\"radio\":\"5\"},{\"id\":4,\"radio\":\"10\"}]";

	/** Opens the dialog from the label and waits for its options; returns the dialog. */
	private static DialogFragmentRadius open(Phone phone) throws Exception
	{
		phone.click(R.id.tv_radius_km);
		// A one-element array, because the lambda below cannot assign to a local variable.
		DialogFragmentRadius[] dialog = new DialogFragmentRadius[1];
		phone.runUntil(() -> {
			for (Fragment fragment : phone.front.getFragmentManager().getFragments())
			{
				// The child-count check waits for the options to load, not just for the fragment
				// to attach. A dialog found before the reply arrives would still have an empty
				// group.
				if (fragment instanceof DialogFragmentRadius && fragment.getView() != null
						&& ((RadioGroup) fragment.getView().findViewById(R.id.radio_group)).getChildCount() == 4)
				{
					dialog[0] = (DialogFragmentRadius) fragment;
				}
			}
			return dialog[0] != null;
		}, 30000);
		return dialog[0];
	}

	private static void choose(Phone phone, DialogFragmentRadius dialog, int optionId) throws Exception
	{
		dialog.getView().findViewById(optionId).performClick();
		phone.runUntil(() -> true, 1000);
		dialog.getView().findViewById(R.id.btn_radius_accept).performClick();
	}

	private static int checked(DialogFragmentRadius dialog)
	{
		// This is the checked button's view id, which matches the option id. For example, 2 is the
		// "3" entry in OPTIONS.
		return ((RadioGroup) dialog.getView().findViewById(R.id.radio_group)).getCheckedRadioButtonId();
	}

	@Test
	public void theChosenRadiusIsSavedShownAndStillChosenNextTime() throws Exception
	{
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		try
		{
			assertEquals("3 km", header(phone, R.id.tv_radius_km));
			DialogFragmentRadius dialog = open(phone);
			assertEquals(2, checked(dialog));
			assertEquals("10", ((RadioButton) dialog.getView().findViewById(4)).getText().toString());

			choose(phone, dialog, 3);
			// Waits for both effects of a successful save: the dialog closes and the header shows
			// the new radius.
			phone.runUntil(() -> !dialog.isAdded() && "5 km".equals(header(phone, R.id.tv_radius_km)), 30000);

			// A fresh open() reloads the options, so a preselected 3 shows that the choice was
			// saved.
			assertEquals(3, checked(open(phone)));
		}
		finally
		{
			// Puts the client back on option 2, which is why every test starts from "3 km".
			MainScreen.rest("ClientService.svc/UpdateRadioSearchClient", "{\"idClient\":1001,\"idRadioSearch\":2}");
		}
	}

	@Test
	public void aRadiusTheServerNoLongerOffersIsNotSaved() throws Exception
	{
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		DialogFragmentRadius dialog = open(phone);
		// The operator withdraws the 10 km option while the dialog is open.
		Phone.control("radiusOptions", "{\"options\":[{\"id\":1,\"radio\":\"1\"},{\"id\":2,\"radio\":\"3\"},{\"id\":3,\"radio\":\"5\"}]}");
		try
		{
			choose(phone, dialog, 4);
			// Waits until the latest dialog is a ProgressDialog that is no longer showing, meaning
			// the save request has answered.
			phone.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
					&& !ShadowDialog.getLatestDialog().isShowing(), 30000);
			// The refusal leaves the radius dialog open, and the header keeps the old value.
			assertTrue(dialog.isAdded());
			assertEquals("3 km", header(phone, R.id.tv_radius_km));
		}
		finally
		{
			Phone.control("radiusOptions", "{\"options\":" + OPTIONS + "}");
		}
	}
}
