/*
 * Places an immediate ride request through the service repository on the interactor executor and
 * turns the outcome into one of five callbacks posted to the main-thread executor. execute stores
 * the trip parameters in fields. run picks the shape of the repository call depending on whether a
 * destination was given. It then reports the new request id, or maps each of four exception types
 * to its own callback. Three of those exception callbacks carry an id or nothing rather than a
 * text message.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import android.util.Log;

import com.torbelor.tismartcab.client.data.exception.NoDriversFoundException;
import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.data.exception.UserEnterpriseException;
import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RequestInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

public class RequestInteractorImpl extends AbstractInteractor implements RequestInteractor {

    private RequestInteractor.Callback callback;
    private ServiceRepository repository;

    private String email;
    private PlaceEntity placeOrigin;
    private PlaceEntity placeDestiny;
    private int serviceType;
    private int payType;
    private int searchDistannce;
    private int vehicleType;
    private int idDeliveryRequest = 0;
    private int lastIdRequest;
    private boolean isMyNetworkBalance;

    public RequestInteractorImpl(InteractorExecutor interactorExecutor,
                                 MainThreadExecutor mainThreadExecutor,
                                 ServiceRepository repository) {
        super(interactorExecutor, mainThreadExecutor);
        this.repository = repository;
    }

    @Override
    public void execute(Callback callback, int lastIdRequest,
                        String email,
                        PlaceEntity placeOrigin,
                        PlaceEntity placeDestiny,
                        int serviceType,
                        int payType,
                        int searchDistannce,
                        int vehicleType,
                        int idDeliveryRequest,
                        boolean isMyNetworkBalance) {
        // All inputs live in fields because run() has none, and each execute replaces the previous
        // set.
        this.callback = callback;
        this.email = email;
        this.placeOrigin = placeOrigin;
        this.placeDestiny = placeDestiny;
        this.serviceType = serviceType;
        this.payType = payType;
        this.searchDistannce = searchDistannce;
        this.vehicleType = vehicleType;
        this.lastIdRequest = lastIdRequest;
        this.idDeliveryRequest = idDeliveryRequest;
        this.isMyNetworkBalance = isMyNetworkBalance;

        getInteractorExecutor().run(this);
    }

    @Override
    public void run() {
        try{

            int idRequest;

            // placeOrigin must be non-null in both branches, since its address and coordinates are
            // always read. With no destination, the three destination arguments are sent as null,
            // so the repository receives only origin data.
            if(placeDestiny == null){
                idRequest = repository.requestTaxi(
                        lastIdRequest,
                        placeOrigin.getDirection(),
                        null,
                        placeOrigin.getLatitude(),
                        null,
                        placeOrigin.getLongitude(),
                        null,
                        serviceType,
                        payType,
                        vehicleType,
                        searchDistannce,
                        idDeliveryRequest,
                        isMyNetworkBalance);
            }else{
                // The arguments interleave origin and destination in pairs: the two addresses,
                // then the two latitudes, then the two longitudes, followed by the trip options.
                // Keep this order when changing either call.
                idRequest = repository.requestTaxi(
                        lastIdRequest,
                        placeOrigin.getDirection(),
                        placeDestiny.getDirection(),
                        placeOrigin.getLatitude(),
                        placeDestiny.getLatitude(),
                        placeOrigin.getLongitude(),
                        placeDestiny.getLongitude(),
                        serviceType,
                        payType,
                        vehicleType,
                        searchDistannce,
                        idDeliveryRequest,
                        isMyNetworkBalance);
            }

            Log.d("requestID",""+idRequest);
            // A final copy, so the anonymous Runnable can capture the id returned by whichever
            // branch ran.
            final int idRequestFinal = idRequest;

            this.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onRequestSuccess(idRequestFinal);
                }
            });

        }catch(final  ServiceException ex){
            // ServiceException is the only failure branch that forwards a text message.
            this.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onRequestError(ex.getMessage());
                }
            });

        }catch (final PaymentException pex){
            // A PaymentException carries a service id instead of a message, and that id is handed
            // to onPendingPayment.
            pex.printStackTrace();
            this.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onPendingPayment(pex.getIdService());
                }
            });

        }catch (UserEnterpriseException e) {
            e.printStackTrace();
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // onUserNotEnterprise takes no arguments, so nothing from the exception
                    // reaches the caller.
                    callback.onUserNotEnterprise();
                }
            });
        }catch (final NoDriversFoundException nde){
            nde.printStackTrace();
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Even when no drivers are found there is a request id. It is read from the
                    // exception and passed to onNoDriversFound.
                    callback.onNoDriversFound(nde.getIdRequest());
                }
            });

        }
    }
}
