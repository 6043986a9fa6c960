package com.torbelor.tismartcab.client.network;

import android.app.Activity;
import android.app.DialogFragment;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.network.view.activities.DetailPartnerNetActivity;
import com.torbelor.tismartcab.client.presentation.network.view.activities.MyNetworkActivity;
import com.torbelor.tismartcab.client.presentation.utils.dialogs.dialog.GenericConfirmationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mi Red: the network screen, a partner's detail, the settlements and the payout request (issue #9). */
@RunWith(RobolectricTestRunner.class)
public class MyNetworkTest
{
	@Test
	public void myNetworkShowsTheCodeAndThePartnersSortedByNameOrAmount() throws Exception
	{
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		MyNetworkActivity network = openMyNetwork(phone);
		List<String> texts = Phone.texts(network);
		assertEquals("CARLOS01", text(network, R.id.tvMyNetworkCode));
		assertTrue(texts.toString(), texts.contains("Lucía Quispe") && texts.contains("Andrés Salazar"));
		assertEquals(texts.get(texts.indexOf("Lucía Quispe") + 2), "95.00");
		assertEquals(texts.get(texts.indexOf("Andrés Salazar") + 2), "0.00");
		assertSorted(column(network, R.id.tvPartnerFullName), 1);

		phone.click(R.id.ivNamesOrder);
		assertSorted(column(network, R.id.tvPartnerFullName), -1);
		phone.click(R.id.ivAmountsOrder);
		assertSorted(column(network, R.id.tvPartnerGainForMe), 1);
		phone.click(R.id.ivAmountsOrder);
		assertSorted(column(network, R.id.tvPartnerGainForMe), -1);
	}

	@Test
	public void aPartnersDetailPairsHisRidesAndHisNetworksAndTheOrderStaysOnReturn() throws Exception
	{
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		MyNetworkActivity network = openMyNetwork(phone);
		List<String> names = column(network, R.id.tvPartnerFullName);
		clickRow(phone, "Lucía Quispe");
		DetailPartnerNetActivity detail = phone.waitFor(DetailPartnerNetActivity.class);
		assertEquals("Lucía Quispe", text(detail, R.id.tvFullNamePartner));
		assertEquals("lucia.quispe@mail.example", text(detail, R.id.tvEmailPartner));
		assertEquals("1 socios", text(detail, R.id.tvTotalPartners));
		assertEquals("150 viajes", text(detail, R.id.tvTotalRidesPartner));
		assertEquals("S/ 75.00", text(detail, R.id.tvTotalAmountPartner));
		assertEquals("100 viajes", text(detail, R.id.tvTotalRidesNetwork));
		assertEquals("S/ 20.00", text(detail, R.id.tvTotalAmountNetwork));
		assertEquals("S/ 95.00", text(detail, R.id.tvTotalAmountSummary));

		phone.back();
		phone.runUntil(() -> phone.front == network && loaded(), 30000);
		assertEquals(names, column(network, R.id.tvPartnerFullName));
	}

	static MyNetworkActivity openMyNetwork(Phone phone) throws Exception
	{
		NavigationView navigation = phone.front.findViewById(R.id.nvMainNavigation);
		navigation.getMenu().performIdentifierAction(R.id.navMenuMiRed, 0);
		MyNetworkActivity network = phone.waitFor(MyNetworkActivity.class);
		phone.runUntil(MyNetworkTest::loaded, 30000);
		return network;
	}

	/** The screen's last request has answered: its progress dialog is gone. */
	static boolean loaded()
	{
		return !ShadowDialog.getLatestDialog().isShowing();
	}

	static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The texts of one view of each partner row, top to bottom. */
	static List<String> column(MyNetworkActivity network, int id)
	{
		RecyclerView partners = network.findViewById(R.id.rvPartners);
		List<String> column = new ArrayList<>();
		for (int i = 0; i < partners.getChildCount(); i++)
		{
			column.add(((TextView) partners.getChildAt(i).findViewById(id)).getText().toString());
		}
		return column;
	}

	private static void assertSorted(List<String> column, int direction)
	{
		for (int i = 1; i < column.size(); i++)
		{
			String a = column.get(i - 1);
			String b = column.get(i);
			int order = a.matches("[0-9.]+") ? Double.compare(Double.parseDouble(a), Double.parseDouble(b))
					: a.compareToIgnoreCase(b);
			assertTrue(column.toString(), order * direction <= 0);
		}
	}

	static void clickRow(Phone phone, String name)
	{
		RecyclerView partners = phone.front.findViewById(R.id.rvPartners);
		for (int i = 0; i < partners.getChildCount(); i++)
		{
			if (name.equals(((TextView) partners.getChildAt(i).findViewById(R.id.tvPartnerFullName)).getText().toString()))
			{
				partners.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no row " + name);
	}

	static GenericConfirmationDialog dialog(Activity activity)
	{
		return (GenericConfirmationDialog) activity.getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG);
	}
}
