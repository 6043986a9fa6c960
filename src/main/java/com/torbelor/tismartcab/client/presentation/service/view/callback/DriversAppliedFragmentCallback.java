package com.torbelor.tismartcab.client.presentation.service.view.callback;

import com.torbelor.tismartcab.client.domain.entities.DriverEntity;

/**
 * Implemented by the host of DriversAppliedFragment and LookingForDriverDialog (MainActivity).
 */
public interface DriversAppliedFragmentCallback {

    void onSelectDriverToRide(DriverEntity driver);

    void onNoDriversApplied();

    /**
     * The user cancelled the search for a driver.
     */
    void onCancelRequest(boolean isSingleDriver);
}
