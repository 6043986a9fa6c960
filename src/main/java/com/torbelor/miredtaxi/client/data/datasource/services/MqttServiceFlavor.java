/*
 * Flavor subclass that takes all MQTT service behavior unchanged from MqttService.
 */
package com.torbelor.miredtaxi.client.data.datasource.services;

import com.torbelor.tismartcab.client.data.datasource.services.MqttService;

public class MqttServiceFlavor extends MqttService {
}
