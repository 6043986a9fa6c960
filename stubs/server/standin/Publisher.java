// Stand-in for the REST server: the events the server and the drivers' phones announce to the app over MQTT,
// one method per event. For now each one only logs; the MQTT publishing (payload {"cmd":...,"data":{...}} on
// <db>/client/<id>, <db>/request/<id>, <db>/service/<id>, <db>/geolocation/<driver>) goes into these methods.
package standin;

import com.google.gson.JsonObject;

class Publisher
{
	/** req-driverapplied on <db>/request/<requestId>: data {requestid, driverid}. */
	void driverApplied(State.RideRequest request, State.Driver driver)
	{
		JsonObject data = new JsonObject();
		data.addProperty("requestid", request.id);
		data.addProperty("driverid", driver.id);
		log("request/" + request.id, "req-driverapplied", data);
	}

	/** req-requestcancelledbydriver on <db>/request/<requestId>: data {driverid}. */
	void driverWithdrew(State.RideRequest request, State.Driver driver)
	{
		JsonObject data = new JsonObject();
		data.addProperty("driverid", driver.id);
		log("request/" + request.id, "req-requestcancelledbydriver", data);
	}

	/** srv-arrived2pickup on <db>/service/<serviceId>: data {serviceid, driverid}. */
	void driverArrived(State.Ride ride)
	{
		log("service/" + ride.id, "srv-arrived2pickup", serviceData(ride));
	}

	/** srv-clientonboard on <db>/service/<serviceId>: data {serviceid, driverid}. */
	void clientOnBoard(State.Ride ride)
	{
		log("service/" + ride.id, "srv-clientonboard", serviceData(ride));
	}

	/** srv-rideended on <db>/service/<serviceId>: data {serviceid, driverid}. */
	void rideEnded(State.Ride ride)
	{
		log("service/" + ride.id, "srv-rideended", serviceData(ride));
	}

	/** cli-lastservicecost on <db>/client/<clientId>: data {serviceid, driverid}; the costs are ready. */
	void lastServiceCost(State.Ride ride)
	{
		log("client/" + ride.clientId, "cli-lastservicecost", serviceData(ride));
	}

	/** srv-cancel on <db>/service/<serviceId>: data {serviceid, driverid, clientCancelled}. */
	void serviceCancelled(State.Ride ride, boolean byClient)
	{
		JsonObject data = serviceData(ride);
		data.addProperty("clientCancelled", byClient);
		log("service/" + ride.id, "srv-cancel", data);
	}

	/** upd-geo on <db>/geolocation/<driverId>: data {driverid, lat, long, rot, eta (minutes, on the way only)}. */
	void driverMoved(State.Driver driver, Integer etaMinutes)
	{
		JsonObject data = new JsonObject();
		data.addProperty("driverid", driver.id);
		data.addProperty("lat", driver.latitude);
		data.addProperty("long", driver.longitude);
		data.addProperty("rot", driver.rotation);
		if (etaMinutes != null)
		{
			data.addProperty("eta", etaMinutes);
		}
		log("geolocation/" + driver.id, "upd-geo", data);
	}

	/** cab-sessionclose on <db>/client/<clientId>: data {devicetokenid}; a login on another device ends this one. */
	void sessionClosed(State.Account account, String newDeviceToken)
	{
		JsonObject data = new JsonObject();
		data.addProperty("devicetokenid", newDeviceToken);
		log("client/" + account.id, "cab-sessionclose", data);
	}

	private static JsonObject serviceData(State.Ride ride)
	{
		JsonObject data = new JsonObject();
		data.addProperty("serviceid", ride.id);
		data.addProperty("driverid", ride.driverId);
		return data;
	}

	private static void log(String topic, String cmd, JsonObject data)
	{
		JsonObject message = new JsonObject();
		message.addProperty("cmd", cmd);
		message.add("data", data);
		System.out.println("[event] " + topic + " " + message);
	}
}
