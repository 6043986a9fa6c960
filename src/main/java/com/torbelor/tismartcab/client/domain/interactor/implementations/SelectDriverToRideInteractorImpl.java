/*
 * Asks the service repository to assign a chosen driver to a ride request off the main thread,
 * then reports the outcome on the main thread. The execute method stores the callback and both ids
 * in fields and hands this object to the interactor executor's run method. The run method reads
 * those fields, so they must be set before the executor runs it. A ServiceException becomes an
 * error callback carrying its message. On success the callback receives the service id that the
 * repository returned.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.SelectDriverToRideInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

public class SelectDriverToRideInteractorImpl extends AbstractInteractor implements SelectDriverToRideInteractor {

    private SelectDriverToRideInteractor.Callback callback;
    private ServiceRepository repository;

    private int idDriver;
    private int idRequest;

    public SelectDriverToRideInteractorImpl(InteractorExecutor interactorExecutor,
                                            MainThreadExecutor mainThreadExecutor,
                                            ServiceRepository repository) {
        super(interactorExecutor, mainThreadExecutor);
        this.repository = repository;
    }

    @Override
    public void run() {
        try {
            // The repository call happens on whatever thread the interactor executor uses.
            // idService is final so the anonymous Runnable can capture it and hand it to the
            // callback on the main thread.
            final int idService = repository.selectDriverToRide(idDriver, idRequest);
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.selectDriverToRideSuccess(idService);
                }
            });

        } catch (final ServiceException ex) {
            // The failure is posted through the main thread executor as well, so the callback is
            // only ever invoked there.
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.selectDriverToRideError(ex.getMessage());
                }
            });
        }
    }

    @Override
    public void execute(Callback callback, int idDriver, int idRequest) {
        // Every call overwrites the callback and both ids, so each execution uses the values from
        // its own execute call.
        this.callback = callback;
        this.idDriver = idDriver;
        this.idRequest = idRequest;
        getInteractorExecutor().run(this);
    }
}
