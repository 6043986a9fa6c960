/*
 * Tests the delivery dialog using the shared helpers from ReserveTest. openDelivery() switches the
 * header pager to its second page and pans the map to a point, then waits for the place name to
 * appear. It chooses the service and vehicle with choose(), taps request, and returns the
 * DeliveryDialog. The first test fills the form, expects a four-digit security code, and sends the
 * request. It then reads the client's current request from the server and checks which drivers it
 * was offered to. The second test switches a configuration value and restores it in a finally
 * block.
 */
package com.torbelor.tismartcab.client.reserve;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.Phone;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.service.view.dialog.DeliveryDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torbelor.tismartcab.client.reserve.ReserveTest.click;
import static com.torbelor.tismartcab.client.reserve.ReserveTest.dialog;
import static com.torbelor.tismartcab.client.reserve.ReserveTest.rest;
import static com.torbelor.tismartcab.client.reserve.ReserveTest.signInFresh;
import static com.torbelor.tismartcab.client.reserve.ReserveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A delivery (service type 4) to Plaza San Martín in a van: the form, its security code, the request. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest
{
	@Test
	public void aDeliveryGetsItsSecurityCodeAndIsRequested() throws Exception
	{
		Phone phone = signInFresh();
		Dialog delivery = openDelivery(phone);
		type(delivery, R.id.et_sender_name, "Rosa Flores");
		type(delivery, R.id.et_sender_phone, "987654321");
		type(delivery, R.id.et_receiver_name, "Ana Torres");
		type(delivery, R.id.et_receiver_phone, "912345678");
		click(delivery, R.id.tv_sobre);
		click(delivery, R.id.bt_send);
		// The code section becomes visible only after the form passes validation.
		phone.runUntil(() -> delivery.findViewById(R.id.rl_content_code).getVisibility() == View.VISIBLE, 30000);
		assertTrue(text(delivery, R.id.tv_code_security).matches("\\d{4}"));
		click(delivery, R.id.bt_request_delivery);
		// The request is done once the dialog is gone from the activity.
		phone.runUntil(() -> dialog(phone.front, DeliveryDialog.TAG) == null, 30000);
		String current = rest("ClientService.svc/GetCurrentRequest", "{\"idClient\":" + ReserveTest.clientId + "}", null);
		// Pulls the number after "IdRequest": out of the JSON reply. For example,
		// …"IdRequest":57,… gives "57".
		String request = current.replaceAll(".*\"IdRequest\":(\\d+).*", "$1");
		// Offered to the van near the origin that takes deliveries.
		assertTrue(Phone.control("offeredDrivers", "{\"requestId\":" + request + "}").contains("2005"));
	}

	/** With the product's value made mandatory (config 54), a missing receiver, then a missing value, each stop the form. */
	@Test
	public void aMissingReceiverOrMandatoryValueShowsItsFieldErrorWithNoRequest() throws Exception
	{
		Phone phone = signInFresh();
		Phone.control("configure", "{\"id\":54,\"value\":\"True\"}");
		try
		{
			// Waits until the app's configuration list holds the new value, so the form reads it
			// when it validates.
			phone.runUntil(() -> ClientApplication.configuration.stream()
					.anyMatch(item -> item.getConfigurationID() == 54 && "True".equals(item.getValue())), 30000);
			Dialog delivery = openDelivery(phone);
			type(delivery, R.id.et_sender_name, "Rosa Flores");
			click(delivery, R.id.tv_sobre);
			click(delivery, R.id.bt_send);
			assertEquals(phone.front.getString(R.string.hint_empty_receiver),
					((TextView) delivery.findViewById(R.id.et_receiver_name)).getError().toString());
			// The sender field was filled, so it carries no error. Only the first missing field is
			// checked here.
			assertNull(((TextView) delivery.findViewById(R.id.et_sender_name)).getError());

			type(delivery, R.id.et_receiver_name, "Ana Torres");
			click(delivery, R.id.bt_send);
			assertEquals(phone.front.getString(R.string.hint_empty_item_value),
					((TextView) delivery.findViewById(R.id.et_delivery_itemvalue)).getError().toString());
			// The code section staying GONE shows the form never got past validation.
			assertEquals(View.GONE, delivery.findViewById(R.id.rl_content_code).getVisibility());
		}
		finally
		{
			Phone.control("configure", "{\"id\":54,\"value\":\"False\"}");
		}
	}

	/** Destination by dragging the map on the destination page, service Encomienda, vehicle Van, then the request. */
	private static Dialog openDelivery(Phone phone) throws Exception
	{
		MainActivity main = (MainActivity) phone.front;
		((ViewPager) main.findViewById(R.id.vpHeaders)).setCurrentItem(1);
		phone.runUntil(() -> true, 100);
		((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.gmaps))
				.getMapAsync(map -> map.panTo(new LatLng(-12.0515, -77.0346)));
		phone.runUntil(() -> Phone.texts(main).stream().anyMatch(t -> t.startsWith("Plaza San Martín")), 30000);
		choose(phone, R.id.btStartServiceServiceType, "Encomienda");
		choose(phone, R.id.btStartServiceCarType, "Van");
		phone.click(R.id.ivStartServiceRequest);
		phone.runUntil(() -> dialog(main, DeliveryDialog.TAG) != null, 30000);
		return dialog(main, DeliveryDialog.TAG);
	}

	private static void choose(Phone phone, int block, String option) throws Exception
	{
		phone.click(block);
		View options = phone.front.findViewById(R.id.rvStartOptionContainer);
		phone.runUntil(() -> find(options, option) != null, 30000);
		find(options, option).performClick();
		// Waits until the chosen option's text appears in the activity.
		phone.runUntil(() -> Phone.texts(phone.front).contains(option), 30000);
	}

	private static void type(Dialog dialog, int id, String text)
	{
		((TextView) dialog.findViewById(id)).setText(text);
	}

	private static View find(View view, String text)
	{
		// Searches depth-first and returns the first match in child order. contentEquals also
		// matches styled CharSequence text. Returns null when nothing matches, which is what
		// choose() polls on.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
		{
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}
}
