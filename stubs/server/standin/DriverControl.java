// Stand-in for the drivers' side (their phones): what a driver does to a request or a service, applied to the
// REST server's state. Each action announces itself through the state's Publisher (MQTT later). An action that
// the state does not allow throws IllegalStateException with the reason.
package standin;

public class DriverControl
{
	private final State state;

	public DriverControl(State state)
	{
		this.state = state;
	}

	/** The driver applies to an open request that reached him, with a bid (0: the referential price). */
	public void apply(int driverId, int requestId, double bid)
	{
		synchronized (state)
		{
			State.Driver driver = driver(driverId);
			State.RideRequest request = state.requests.get(requestId);
			if (request == null || !"OPEN".equals(request.status))
			{
				throw new IllegalStateException("request " + requestId + " is not open");
			}
			if (driver.serviceId != 0 || !request.notifiedDrivers.contains(driverId))
			{
				throw new IllegalStateException("driver " + driverId + " was not offered request " + requestId);
			}
			request.applied.put(driverId, bid);
			state.publisher.driverApplied(request, driver);
		}
	}

	/** The driver withdraws his application, or drops the service he was given before the client boards. */
	public void cancel(int driverId)
	{
		synchronized (state)
		{
			State.Driver driver = driver(driverId);
			if (driver.serviceId != 0)
			{
				State.Ride ride = state.rides.get(driver.serviceId);
				if (ride.status == 18)
				{
					throw new IllegalStateException("the client of service " + ride.id + " is on board");
				}
				ride.status = 21;
				ride.lastModification = System.currentTimeMillis();
				driver.serviceId = 0;
				state.publisher.serviceCancelled(ride, false);
				return;
			}
			for (State.RideRequest request : state.requests.values())
			{
				if ("OPEN".equals(request.status) && request.applied.remove(driverId) != null)
				{
					state.publisher.driverWithdrew(request, driver);
				}
			}
		}
	}

	/** The driver reached the pick-up point. */
	public void arrive(int serviceId)
	{
		synchronized (state)
		{
			State.Ride ride = ride(serviceId, 16);
			ride.status = 17;
			ride.arrivedAt = System.currentTimeMillis();
			ride.lastModification = ride.arrivedAt;
			state.publisher.driverArrived(ride);
		}
	}

	/** The client is on board; the trace of the trip starts at the driver's position. */
	public void pickUp(int serviceId)
	{
		synchronized (state)
		{
			State.Ride ride = ride(serviceId, 17);
			State.Driver driver = state.drivers.get(ride.driverId);
			ride.status = 18;
			ride.pickedUpAt = System.currentTimeMillis();
			ride.lastModification = ride.pickedUpAt;
			ride.trace.add(new double[] {driver.latitude, driver.longitude});
			state.publisher.clientOnBoard(ride);
		}
	}

	/**
	 * The trip ends where the driver is: the costs are computed, a card service is charged to the client's default
	 * card (else it waits as a pending payment), the driver is free.
	 */
	public void end(int serviceId)
	{
		synchronized (state)
		{
			State.Ride ride = ride(serviceId, 18);
			State.Driver driver = state.drivers.get(ride.driverId);
			ride.status = 19;
			ride.endedAt = System.currentTimeMillis();
			ride.lastModification = ride.endedAt;
			double[] last = ride.trace.get(ride.trace.size() - 1);
			if (last[0] != driver.latitude || last[1] != driver.longitude)
			{
				ride.trace.add(new double[] {driver.latitude, driver.longitude});
			}
			State.Account client = state.accounts.get(ride.clientId);
			ride.costs = state.costsOf(ride, client);
			ride.servicePrice = State.costValue(ride.costs, 10);
			boolean hasDefaultCard = false;
			for (State.Card card : state.cardsOf(ride.clientId))
			{
				hasDefaultCard |= card.isDefault;
			}
			ride.paid = ride.paymentType != 2 || hasDefaultCard || ride.servicePrice == 0;
			driver.serviceId = 0;
			state.publisher.rideEnded(ride);
			state.publisher.lastServiceCost(ride);
		}
	}

	/** The driver's phone reports a position; with the client on board it goes into the trip's trace. */
	public void move(int driverId, double latitude, double longitude, float rotation)
	{
		synchronized (state)
		{
			State.Driver driver = driver(driverId);
			driver.latitude = latitude;
			driver.longitude = longitude;
			driver.rotation = rotation;
			Integer eta = null;
			State.Ride ride = driver.serviceId == 0 ? null : state.rides.get(driver.serviceId);
			if (ride != null && ride.status == 18)
			{
				ride.trace.add(new double[] {latitude, longitude});
			}
			if (ride != null && ride.status == 16)
			{
				eta = State.etaMinutes(latitude, longitude, ride.initialLatitude, ride.initialLongitude);
			}
			state.publisher.driverMoved(driver, eta);
		}
	}

	/** The drivers that an open request reached (those that may apply). */
	public java.util.List<Integer> offeredDrivers(int requestId)
	{
		synchronized (state)
		{
			State.RideRequest request = state.requests.get(requestId);
			return request == null ? java.util.Collections.emptyList() : new java.util.ArrayList<>(request.notifiedDrivers);
		}
	}

	/** The service a driver is on, 0 when free. */
	public int serviceOf(int driverId)
	{
		synchronized (state)
		{
			return driver(driverId).serviceId;
		}
	}

	private State.Driver driver(int driverId)
	{
		State.Driver driver = state.drivers.get(driverId);
		if (driver == null)
		{
			throw new IllegalStateException("no driver " + driverId);
		}
		return driver;
	}

	private State.Ride ride(int serviceId, int status)
	{
		State.Ride ride = state.rides.get(serviceId);
		if (ride == null || ride.status != status)
		{
			throw new IllegalStateException("service " + serviceId + " is not in status " + status);
		}
		return ride;
	}
}
