/*
 * Tests the network screens through static helpers that NetworkBalanceTest also calls.
 * openMyNetwork() opens the screen from the navigation drawer and waits for loaded(), which treats
 * "the latest Robolectric dialog is not showing" as "the screen's request has answered". column()
 * and clickRow() read and tap the rows a RecyclerView currently holds. dialog(), message() and
 * tapPositive() find the GenericConfirmationDialog by its tag in an activity's fragment manager.
 * Tests sign in with seeded accounts and compare exact texts and amounts from the server. The
 * payout test changes the account's balance and settlements.
 */
package com.torbelor.tismartcab.client.network;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.AccountDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.AccountDataMapper;
import com.torbelor.tismartcab.client.data.repositories.AccountDataRepository;
import com.torbelor.tismartcab.client.presentation.network.view.activities.CollectionRequestActivity;
import com.torbelor.tismartcab.client.presentation.network.view.activities.DetailPartnerNetActivity;
import com.torbelor.tismartcab.client.presentation.network.view.activities.MyNetworkActivity;
import com.torbelor.tismartcab.client.presentation.network.view.activities.MySettlementDetailActivity;
import com.torbelor.tismartcab.client.presentation.network.view.activities.MySettlementsActivity;
import com.torbelor.tismartcab.client.presentation.utils.dialogs.dialog.GenericConfirmationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mi Red: the network screen, a partner's detail, the settlements and the payout request. */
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
		// In a row's texts, the partner's amount sits two entries after the name.
		assertEquals(texts.get(texts.indexOf("Lucía Quispe") + 2), "95.00");
		assertEquals(texts.get(texts.indexOf("Andrés Salazar") + 2), "0.00");
		// Direction 1 means ascending by name. Each tap on a sort icon reverses the order of its
		// column.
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
		// Captured before opening the detail, so the list can be compared after returning.
		List<String> names = column(network, R.id.tvPartnerFullName);
		clickRow(phone, R.id.rvPartners, "Lucía Quispe");
		DetailPartnerNetActivity detail = phone.waitFor(DetailPartnerNetActivity.class);
		assertEquals("Lucía Quispe", text(detail, R.id.tvFullNamePartner));
		assertEquals("lucia.quispe@mail.example", text(detail, R.id.tvEmailPartner));
		assertEquals("1 socios", text(detail, R.id.tvTotalPartners));
		assertEquals("150 viajes", text(detail, R.id.tvTotalRidesPartner));
		assertEquals("S/ 75.00", text(detail, R.id.tvTotalAmountPartner));
		assertEquals("100 viajes", text(detail, R.id.tvTotalRidesNetwork));
		assertEquals("S/ 20.00", text(detail, R.id.tvTotalAmountNetwork));
		// The summary is the sum of the two totals (75.00 + 20.00 = 95.00), the same figure the
		// partner's row shows on the list.
		assertEquals("S/ 95.00", text(detail, R.id.tvTotalAmountSummary));

		phone.back();
		// Going back must return to the same activity instance, not a rebuilt one.
		phone.runUntil(() -> phone.front == network && loaded(), 30000);
		assertEquals(names, column(network, R.id.tvPartnerFullName));
	}

	@Test
	public void aSettlementShowsItsPeriodAndItsDirectAndIndirectEarnings() throws Exception
	{
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		openMyNetwork(phone);
		phone.click(R.id.tvMySettlements);
		MySettlementsActivity settlements = phone.waitFor(MySettlementsActivity.class);
		phone.runUntil(MyNetworkTest::loaded, 30000);
		List<String> texts = Phone.texts(settlements);
		// A settlement's amount is the text that follows its period in the list. The detail below
		// splits it as 25.00 direct plus 6.25 indirect.
		assertEquals(texts.toString(), "S/ 31.25", texts.get(texts.indexOf("Del 01/04/2024 al 30/04/2024") + 1));
		clickRow(phone, R.id.rvMySettlements, "Del 01/04/2024 al 30/04/2024");
		MySettlementDetailActivity detail = phone.waitFor(MySettlementDetailActivity.class);
		phone.runUntil(MyNetworkTest::loaded, 30000);
		assertEquals("Del 01/04/2024 al 30/04/2024", text(detail, R.id.tvSettlementDetailPeriod));
		assertEquals(Arrays.asList("Lucía Quispe", "S/ 25.00"), Phone.texts(detail.findViewById(R.id.rvDirectsEarnings)));
		assertEquals(Arrays.asList("Jorge Huamán Ríos", "S/ 6.25"), Phone.texts(detail.findViewById(R.id.rvIndirectsEarnings)));
		assertEquals("81 viajes", text(detail, R.id.tvSettlementDetailTotalRides));
		assertEquals("S/ 25.00", text(detail, R.id.tvSettlementDetailDirectProfit));
		assertEquals("S/ 6.25", text(detail, R.id.tvSettlementDetailIndirectProfit));
		assertEquals("S/ 31.25", text(detail, R.id.tvSettlementDetailTotalProfit));
	}

	@Test
	public void aPayoutOfTheBalanceIsAskedWithTheDocumentAndBecomesASettlement() throws Exception
	{
		Phone phone = Phone.signIn("carlos.ramirez@mail.example", "Secreta123");
		MyNetworkActivity network = openMyNetwork(phone);
		// The same balance appears on the request screen as "S/. 63.75".
		assertEquals("63.75", text(network, R.id.tvAmountPay));
		phone.click(R.id.tvRequestPayment);
		tapPositive(phone);
		CollectionRequestActivity request = phone.waitFor(CollectionRequestActivity.class);
		assertEquals("S/. 63.75", text(request, R.id.tvAmountPay));
		assertEquals("45678912", text(request, R.id.etRequestCollectDocumentNumber));

		phone.type(R.id.etRequestCollectDocumentNumber, "");
		phone.click(R.id.btRequestPay);
		assertEquals("Ingrese el número de documento",
				((TextView) request.findViewById(R.id.etRequestCollectDocumentNumber)).getError().toString());
		// With the document empty, the error is shown locally. No progress dialog is left showing
		// and no confirmation dialog opens.
		assertTrue(loaded() && dialog(request) == null);

		phone.type(R.id.etRequestCollectDocumentNumber, "45678912");
		phone.click(R.id.btRequestPay);
		phone.runUntil(() -> dialog(request) != null, 30000);
		assertEquals("Su solicitud de cobro se envió correctamente", message(request));
		tapPositive(phone);
		phone.back();
		phone.runUntil(() -> phone.front == network && loaded(), 30000);
		// After the payout the balance drops to 0.00, and the paid amount appears in the
		// settlements list.
		assertEquals("0.00", text(network, R.id.tvAmountPay));
		phone.click(R.id.tvMySettlements);
		phone.waitFor(MySettlementsActivity.class);
		phone.runUntil(MyNetworkTest::loaded, 30000);
		assertTrue(Phone.texts(phone.front).toString(), Phone.texts(phone.front).contains("S/ 63.75"));
	}

	@Test
	public void belowTheMinimumThePayoutLinkShowsTheMinimumsOfTheNetworkConfiguration() throws Exception
	{
		Phone phone = Phone.signIn("lucia.quispe@mail.example", "Lucia2024!");
		MyNetworkActivity network = openMyNetwork(phone);
		assertEquals("34.50", text(network, R.id.tvAmountPay));
		// The minimums come with the network configuration, which answers apart from the screen's info.
		phone.runUntil(() -> ReflectionHelpers.<Double>getField(network, "minAmountPay") == 50, 30000);
		phone.click(R.id.tvRequestPayment);
		assertEquals("Puede solicitar el cobro cuando su saldo sea mayor a S/ 50.00. Para pagar sus viajes con su saldo "
				+ "necesita al menos S/ 10.00.", message(network));
		tapPositive(phone);
		phone.runUntil(() -> dialog(network) == null, 30000);
		// Dismissing the notice keeps the network screen in front. No request screen opens.
		assertSame(network, phone.front);
	}

	/** Job 6: a user who joins Jorge's network with his code at registration shows as Jorge's partner. */
	@Test
	public void aUserWhoJoinsWithACodeShowsAsAPartnerOfTheCodesOwner() throws Exception
	{
		Phone.startStandIns();
		// Builds a nine-digit number: "9" followed by the last eight digits of nanoTime,
		// zero-padded. For example, a nanoTime ending in 00012345 gives "900012345". The email
		// also uses nanoTime, so each run registers a different account.
		String cellphone = "9" + String.format("%08d", System.nanoTime() % 100000000L);
		// Registers through the repository directly instead of the sign-up screen. The last
		// argument is the referrer's code.
		new AccountDataRepository(new AccountDataStoreFactory(RuntimeEnvironment.getApplication()), new AccountDataMapper())
				.registerClient("Rosa", "Mendoza", cellphone, "rosa." + System.nanoTime() + "@mail.example", "Rosa2024!",
						"273", "47812365", 1, "", "JORGE003");
		Phone phone = Phone.signIn("jorge.huaman@mail.example", "Jorge12345");
		MyNetworkActivity network = openMyNetwork(phone);
		assertTrue(column(network, R.id.tvPartnerFullName).contains("Rosa Mendoza"));
	}

	static MyNetworkActivity openMyNetwork(Phone phone) throws Exception
	{
		NavigationView navigation = phone.front.findViewById(R.id.nvMainNavigation);
		// Fires the drawer's menu item as a tap on it would.
		navigation.getMenu().performIdentifierAction(R.id.navMenuMiRed, 0);
		MyNetworkActivity network = phone.waitFor(MyNetworkActivity.class);
		phone.runUntil(MyNetworkTest::loaded, 30000);
		return network;
	}

	/** The screen's last request has answered: its progress dialog is gone. */
	static boolean loaded()
	{
		// Assumes the screen has already shown a dialog, since the latest one is read without a
		// null check.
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
			// getChildCount counts only the row views the RecyclerView has attached, so the column
			// lists just those rows.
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
			// Only the first value decides whether the pair compares as numbers. With direction
			// -1, "95.00" then "0.00" gives 1 × -1 ≤ 0, which passes.
			int order = a.matches("[0-9.]+") ? Double.compare(Double.parseDouble(a), Double.parseDouble(b))
					: a.compareToIgnoreCase(b);
			assertTrue(column.toString(), order * direction <= 0);
		}
	}

	/** Taps the row of the list that shows the text. */
	static void clickRow(Phone phone, int list, String text)
	{
		RecyclerView rows = phone.front.findViewById(list);
		for (int i = 0; i < rows.getChildCount(); i++)
		{
			if (Phone.texts(rows.getChildAt(i)).contains(text))
			{
				rows.getChildAt(i).performClick();
				return;
			}
		}
		// Reached when no attached row contains the text.
		throw new AssertionError("no row " + text);
	}

	static String message(Activity activity)
	{
		// Expects a confirmation dialog to be present; dialog() returns null when none is.
		return ((TextView) dialog(activity).getView().findViewById(R.id.tvGenericConfirmationMessage)).getText().toString();
	}

	/** Taps the positive button of the dialog in front. */
	static void tapPositive(Phone phone) throws Exception
	{
		phone.runUntil(() -> dialog(phone.front) != null, 30000);
		dialog(phone.front).getView().findViewById(R.id.btGenericConfirmationPositive).performClick();
		// Idles the main looper so work posted by the click has run before the caller checks the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static GenericConfirmationDialog dialog(Activity activity)
	{
		// Returns null when no fragment with the dialog's tag is attached.
		return (GenericConfirmationDialog) activity.getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG);
	}
}
