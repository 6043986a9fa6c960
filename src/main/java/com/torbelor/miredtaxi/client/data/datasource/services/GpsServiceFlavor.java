/*
 * Flavor subclass that takes all GPS service behavior unchanged from GpsService.
 */
package com.torbelor.miredtaxi.client.data.datasource.services;

import com.torbelor.tismartcab.client.data.datasource.services.GpsService;

public class GpsServiceFlavor extends GpsService {
}
