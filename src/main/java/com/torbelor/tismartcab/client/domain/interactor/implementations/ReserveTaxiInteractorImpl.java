/*
 * Books a taxi for a later date and time through the reserve repository, running on the interactor
 * executor and reporting through callbacks posted to the main-thread executor. execute stores the
 * pay, service and vehicle types, both endpoints, the date and time strings and the balance flag
 * in fields. run passes all of them to one reserveTaxi call. A returned id goes to
 * onReserveTaxiSuccess, and three exception types each map to their own callback.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.data.exception.ReserveException;
import com.torbelor.tismartcab.client.data.exception.UserEnterpriseException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ReserveTaxiInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ReserveRepository;

public class ReserveTaxiInteractorImpl extends AbstractInteractor implements ReserveTaxiInteractor {

    private ReserveTaxiInteractor.Callback callback;
    private ReserveRepository repository;

    private int idPayType;
    private int idServiceType;
    private int idVehicleType;
    private double initialLatitude;
    private double initialLongitude;
    private double finalLatitude;
    private double finalLongitude;
    private String initialAddress;
    private String finalAddress;
    private String dateService;
    private String timeService;
    private boolean useMyNetworkBalance;

    public ReserveTaxiInteractorImpl(InteractorExecutor interactorExecutor,
                                     MainThreadExecutor mainThreadExecutor,
                                     ReserveRepository repository) {
        super(interactorExecutor, mainThreadExecutor);
        this.repository = repository;
    }

    @Override
    public void execute(Callback callback,
                        int idPayType,
                        int idServiceType,
                        int idVehicleType,
                        double initialLatitude,
                        double initialLongitude,
                        double finalLatitude,
                        double finalLongitude,
                        String initialAddress,
                        String finalAddress,
                        String dateService,
                        String timeService,
                        boolean useMyNetworkBalance) {
        // run() takes no arguments, so the inputs are parked here, and a second execute replaces
        // them.
        this.callback = callback;
        this.idPayType = idPayType;
        this.idServiceType = idServiceType;
        this.idVehicleType = idVehicleType;
        this.initialLatitude = initialLatitude;
        this.initialLongitude = initialLongitude;
        this.finalLatitude = finalLatitude;
        this.finalLongitude = finalLongitude;
        this.initialAddress = initialAddress;
        this.finalAddress = finalAddress;
        this.dateService = dateService;
        this.timeService = timeService;
        this.useMyNetworkBalance = useMyNetworkBalance;

        getInteractorExecutor().run(this);
    }

    @Override
    public void run() {
        try{
            // Unlike the immediate request flow, there is no branch for a missing destination: the
            // final coordinates are primitives and are always sent. Coordinates go latitude then
            // longitude for each endpoint, origin first, with the two addresses after them. The
            // date and time strings go to the repository unparsed.
            final int idRequest = repository.reserveTaxi(idPayType, idServiceType, idVehicleType, initialLatitude, initialLongitude, finalLatitude, finalLongitude, initialAddress, finalAddress, dateService, timeService, useMyNetworkBalance);

            // idRequest is final, so the Runnable can capture it directly.
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onReserveTaxiSuccess(idRequest);
                }
            });
        }catch (final ReserveException ex){
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // ReserveException is the only outcome here that forwards a text message.
                    callback.onError(ex.getMessage());
                }
            });

        }catch (final PaymentException pex){
            pex.printStackTrace();
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // A pending payment is reported by the service id carried in the exception,
                    // not by a message.
                    callback.onPendingPayment(pex.getIdService());
                }
            });

        }catch (UserEnterpriseException e) {
            e.printStackTrace();
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // The enterprise case reaches the caller without any data from the exception.
                    callback.onUserNotEnterprise();
                }
            });
        }
    }
}
