package com.torbelor.tismartcab.client.presentation.service.presenter;

import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IDriversAppliedView;

/**
 * Drivers who applied to the current request: loads each new one, asks for their ETAs one at a
 * time and passes the chosen driver on.
 */
public interface DriversAppliedPresenter extends BasePresenter<IDriversAppliedView> {

    void onDriverSelected(DriverEntity driverEntity);

    /**
     * Receives the request id first and the driver id second (MainActivity passes them in that
     * order through DriversAppliedFragment).
     */
    void getDriverApplied(int idRequest, int idDriver);

    void getEtaDriver(DriverEntity driverEntity);
}
