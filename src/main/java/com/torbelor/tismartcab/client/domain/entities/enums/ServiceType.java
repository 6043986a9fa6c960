package com.torbelor.tismartcab.client.domain.entities.enums;

/**
 * Service types by the name the configuration sends with a car feature or a tariff. The order
 * follows the service type ids 1 to 5; adding a constant anywhere but the end shifts the ordinals
 * that ConfigurationEntity writes to a Parcel.
 */
public enum ServiceType {

	ECONOMIC("Económico"),
	STANDARD("Estándar"),
	PREMIUM("Premium"),
	DELIVERY("Encomienda"),
	AUCTION("Subasta");

	private String text;

	ServiceType(String text) {
		this.text = text;
	}

	/**
	 * Maps the server's service type name to its constant, ignoring case. An unknown or null name
	 * gives null.
	 */
	public static ServiceType valueOfString(String text) {
		for (ServiceType serviceType : ServiceType.values()) {
			if (serviceType.text.equalsIgnoreCase(text)) {
				return serviceType;
			}
		}
		return null;
	}
}
