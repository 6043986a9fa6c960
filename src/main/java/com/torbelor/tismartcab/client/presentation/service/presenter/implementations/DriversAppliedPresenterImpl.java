/*
 * Serves the applied-drivers screen: it forwards a driver picked by the user and fetches the
 * driver who applied to a request. It also computes each driver's ETA to the client position read
 * from the launch Bundle. ETA requests go through a FIFO queue so only one is in flight at a time,
 * and each callback removes the finished driver and starts the next. Every view call checks that
 * the view is still attached, since results can come back after deattach.
 */
package com.torbelor.tismartcab.client.presentation.service.presenter.implementations;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.torbelor.tismartcab.client.data.datasource.factory.GoogleDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.ServiceDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.ServiceDataMapper;
import com.torbelor.tismartcab.client.data.repositories.GoogleDataRepository;
import com.torbelor.tismartcab.client.data.repositories.ServiceDataRepository;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.domain.interactor.implementations.EtaDriverInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetDriverAppliedToRequestInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.EtaDriverInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetDriverAppliedToRequestInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.service.presenter.DriversAppliedPresenter;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IDriversAppliedView;

import java.util.LinkedList;
import java.util.Queue;

public class DriversAppliedPresenterImpl implements DriversAppliedPresenter {

    private Context mContext;
    private IDriversAppliedView mIDriversAppliedView;
    private EtaDriverInteractor mEtaDriverInteractor;
    /**
     * Drivers waiting for an ETA; the head is the one whose request is in flight.
     */
    private Queue<DriverEntity> queueDriverEntity = new LinkedList<>();
    /**
     * Client position from the Bundle; a missing key yields 0.0, which is later sent as null.
     */
    private double latitudeClient;
    private double longitudeClient;

    private GetDriverAppliedToRequestInteractor mGetDriverAppliedToRequestInteractor;

    public DriversAppliedPresenterImpl(Context context, Bundle bundle) {

        this.mContext = context;
        // The map-data repository backs the ETA interactor, and the service repository backs the
        // applied-driver lookup.
        GoogleDataRepository repository = new GoogleDataRepository(new GoogleDataStoreFactory());
        ServiceDataRepository ServiceRepository = new ServiceDataRepository(new ServiceDataStoreFactory(), new ServiceDataMapper());
        this.mEtaDriverInteractor = new EtaDriverInteractorImpl(
                ClientApplication.threadExecutor,
                ClientApplication.mainThreadExecutor,
                repository);

        this.mGetDriverAppliedToRequestInteractor = new GetDriverAppliedToRequestInteractorImpl(
                ClientApplication.threadExecutor,
                ClientApplication.mainThreadExecutor,
                ServiceRepository);

        latitudeClient = bundle.getDouble("latitudeClient");
        longitudeClient = bundle.getDouble("longitudeClient");

    }

    @Override
    public void initialize(IDriversAppliedView iDriversAppliedView) {
        this.mIDriversAppliedView = iDriversAppliedView;
    }

    @Override
    public void deattach() {
        this.mIDriversAppliedView = null;
    }

    @Override
    public void onDriverSelected(DriverEntity driverEntity) {

        if (mIDriversAppliedView == null) {
            return;
        }

        mIDriversAppliedView.onDriverSelectedToRide(driverEntity);

    }

    @Override
    public void getDriverApplied(int idDriverRequest, int idDriver) {
        // Only a found driver reaches the view; the no-driver and error outcomes are just logged.
        this.mGetDriverAppliedToRequestInteractor.execute(new GetDriverAppliedToRequestInteractor.Callback() {

            @Override
            public void GetDriverAppliedToRequestSuccess(DriverEntity driverEntity) {

                if (mIDriversAppliedView == null) {
                    return;
                }

                Log.d("mqtt", "GetDriverAppliedToRequestSuccess");

                mIDriversAppliedView.onGetDriverApplied(driverEntity);
            }

            @Override
            public void NoDriverAppliedToRequest() {

                Log.d("mqtt", "NoDriverAppliedToRequest");

            }

            @Override
            public void GetDriverAppliedToRequestError(String error) {

                Log.d("mqtt", "GetDriverAppliedToRequestError -> "+error);

            }
        }, idDriverRequest, idDriver);
    }

    @Override
    public void getEtaDriver(DriverEntity driverEntity) {
        // A size of 1 after adding means the queue was empty and nothing is running; otherwise the
        // running chain reaches this driver later. For example, adding A, B, C in a row starts
        // only A, and A's callback removes A and starts B.
        queueDriverEntity.add(driverEntity);
        // Only start processing if no other ETA request is in progress
        if (queueDriverEntity.size() == 1) {
            eta(queueDriverEntity.peek());
        }
    }

    private void eta(DriverEntity driverEntity) {
        Log.d("eta", "DE -> "+(driverEntity==null));

        // peek returns null on an empty queue, so a null driver ends the chain; the client
        // coordinates are sent as null when they are 0.
        if (driverEntity != null) {

            this.mEtaDriverInteractor.execute(new EtaDriverInteractor.Callback() {
                @Override
                public void onEtaDriverSuccess(int etaDriverMinutes, String etaText) {
                    Log.d("eta", etaDriverMinutes + " - " + etaText);
                    if (mIDriversAppliedView != null) {
                        // "min" is stripped from the text, so "5 min" reaches the view as "5 ".
                        mIDriversAppliedView.onGetEtaDriver(etaDriverMinutes, etaText.replace("min", ""));
                    }
                    // Removal happens whether or not the view is attached, so the queue keeps
                    // draining after deattach.
                    queueDriverEntity.remove();
                    eta(queueDriverEntity.peek());
                }

                @Override
                public void onEtaDriverError(String message) {
                    Log.d("eta", "" + message);
                    if (mIDriversAppliedView != null) {
                        mIDriversAppliedView.onError(message);
                    }
                    // An error also advances the queue, so one failed driver does not stall the
                    // rest.
                    queueDriverEntity.remove();
                    eta(queueDriverEntity.peek());
                }
            }, driverEntity.getIdDriver(), driverEntity.getCurrentLocationLatitude(), driverEntity.getCurrentLocationLongitude(),
                    latitudeClient == 0 ? null : latitudeClient, longitudeClient == 0 ? null : longitudeClient);
        }
    }
}
