package com.torbelor.tismartcab.client.presentation.service.view.interfaces;

import com.torbelor.tismartcab.client.domain.entities.DriverEntity;

/**
 * View contract of the list of drivers who applied to a request.
 */
public interface IDriversAppliedView {

    void onDriverSelectedToRide(DriverEntity driveEntity);

    void onGetDriverApplied(DriverEntity driverEntity);

    /**
     * Receives the driver id and the ETA text of that driver.
     */
    void onGetEtaDriver(int idDriver, String eta);

    void onError(String message);
}
