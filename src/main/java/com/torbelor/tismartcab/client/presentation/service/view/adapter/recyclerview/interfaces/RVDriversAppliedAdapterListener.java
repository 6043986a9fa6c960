package com.torbelor.tismartcab.client.presentation.service.view.adapter.recyclerview.interfaces;

import com.torbelor.tismartcab.client.domain.entities.DriverEntity;

/**
 * Events of the applied drivers list: a row was tapped, or a new row needs its driver's ETA.
 */
public interface RVDriversAppliedAdapterListener {

    void onSelectDriverToRide(DriverEntity driverEntity);

    void onRequestEtaDriver(DriverEntity driverEntity);
}
