/*
 * Presenter of the reserve detail dialog that sends a cancellation through a
 * CancelReserveInteractor built on the service repository. initialize must come before
 * cancelReserve, which does nothing without a view, and deattach clears the view that both
 * callbacks read.
 */
package com.torbelor.tismartcab.client.presentation.reserve.presenter.implementations;

import android.content.Context;

import com.torbelor.tismartcab.client.data.datasource.factory.ServiceDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.ServiceDataMapper;
import com.torbelor.tismartcab.client.data.repositories.ServiceDataRepository;
import com.torbelor.tismartcab.client.domain.interactor.implementations.CancelReserveInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.CancelReserveInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.reserve.presenter.ReserveDetailPresenter;
import com.torbelor.tismartcab.client.presentation.reserve.view.interfaces.IReserveDetailView;

/**
 * Cancels the current reserve through the service repository. Results come back through the
 * main-thread executor and are dropped once the view is detached.
 */
public class ReserveDetailPresenterImpl implements ReserveDetailPresenter {

    private IReserveDetailView view;
    private CancelReserveInteractor cancelReserveInteractor;

    public ReserveDetailPresenterImpl(Context context) {
        ServiceDataRepository serviceDataRepository = new ServiceDataRepository(new ServiceDataStoreFactory(), new ServiceDataMapper());
        // Each presenter owns its own interactor and repository; the interactor runs on the worker
        // and main-thread executors held in ClientApplication's static fields.
        this.cancelReserveInteractor = new CancelReserveInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, serviceDataRepository);
    }

    @Override
    public void initialize(IReserveDetailView view) {
        this.view = view;
    }

    @Override
    public void deattach() {
        this.view = null;
    }

    @Override
    public void cancelReserve(int idService) {
        // Calling this before initialize or after deattach sends no cancellation.
        if (view == null) return;

        // The service id follows the callback as the interactor's second argument.
        cancelReserveInteractor.execute(new CancelReserveInteractor.Callback() {
            @Override
            public void onCancelReserveSuccess() {
                // Rechecked since the dialog can detach while the cancellation is pending.
                if (view == null) return;
                view.onCancelReserve();
            }

            @Override
            public void onCancelReserveError(String message) {
                if (view == null) return;
                // On failure only onError reaches the view; onCancelReserve runs just on success.
                view.onError(message);
            }
        }, idService);
    }
}
