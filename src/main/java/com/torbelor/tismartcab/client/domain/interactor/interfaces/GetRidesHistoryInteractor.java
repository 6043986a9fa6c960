package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;

import java.util.List;

/**
 * Lists the rides of one month of the signed-in user; failures, "no rides" included, arrive as a
 * message string.
 */
public interface GetRidesHistoryInteractor {
    interface Callback {
        void onGetRidesHistorySuccess(List<ServiceEntity> lstService);

        void onGetRidesHistoryError(String error);
    }

    void execute(Callback callback, int year, int month);
}
