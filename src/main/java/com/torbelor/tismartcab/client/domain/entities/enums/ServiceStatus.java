package com.torbelor.tismartcab.client.domain.entities.enums;

/**
 * States of a ride as the server codes them (IdStatus): the driver is on the way (16), has arrived
 * at the origin (17), or the client is on board (18).
 */
public enum ServiceStatus {

	WAITING_TAXI(16),
	ARRIVED_TAXI(17),
	ONBOARD_TAXI(18);

	public int value;

	ServiceStatus(int value) {
		this.value = value;
	}
}
