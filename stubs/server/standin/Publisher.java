// Stand-in for the REST server: the events the server and the drivers' phones announce to the app over MQTT,
// one method per event: {"cmd":...,"data":{...}} on <db>/client/<id>, <db>/request/<id>, <db>/service/<id>,
// <db>/geolocation/<driver>, published on the broker at standin.ip:1883 (<db> is the app's database_name_core).
package standin;

import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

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

	/** The app's database_name_core: the first level of every topic. */
	static final String DATABASE = "miredtaxi";

	private MqttClient client;

	/** An event of the server's own work: a broker that is away loses it, as it would the real server's. */
	private void log(String topic, String cmd, JsonObject data)
	{
		try
		{
			publish(topic, cmd, data);
		}
		catch (IllegalStateException e)
		{
			System.out.println("[event lost] " + e.getMessage());
		}
	}

	/** Publishes {"cmd":cmd,"data":data} on <db>/<topic>. */
	synchronized void publish(String topic, String cmd, JsonObject data)
	{
		JsonObject message = new JsonObject();
		message.addProperty("cmd", cmd);
		message.add("data", data);
		System.out.println("[event] " + topic + " " + message);
		try
		{
			if (client == null || !client.isConnected())
			{
				client = new MqttClient("tcp://" + System.getProperty("standin.ip", "127.0.0.1") + ":1883",
						DATABASE + "-SERVER-" + UUID.randomUUID(), new MemoryPersistence());
				MqttConnectOptions options = new MqttConnectOptions();
				// An operator's setting goes to every client at once; paho frees a QoS 1 slot only after its own
				// thread has handled the PUBACK, later than publish returns.
				options.setMaxInflight(1000);
				client.connect(options);
			}
			MqttMessage mqttMessage = new MqttMessage(message.toString().getBytes(StandardCharsets.UTF_8));
			mqttMessage.setQos(1);
			client.publish(DATABASE + "/" + topic, mqttMessage);
		}
		catch (MqttException e)
		{
			throw new IllegalStateException("the broker did not take the event: " + e.getMessage(), e);
		}
	}
}
