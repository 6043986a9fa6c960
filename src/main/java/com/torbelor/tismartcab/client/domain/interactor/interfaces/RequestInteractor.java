/*
 * Contract for placing a ride request from a current place and a destination place, with payment,
 * card, service type, collector, credit amount, company and bring-change options.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;

public interface RequestInteractor {

    /**
     * Besides success with a request id and a plain error, the callback separates three cases: a
     * pending payment, no drivers found (both with a request id) and a user who is not enterprise.
     */
    interface Callback{
        void onRequestSuccess(int requestId);
        void onRequestError(String error);
        void onPendingPayment(int requestId);
        void onNoDriversFound(int requestId);
        void onUserNotEnterprise();
    }

    void execute(Callback callback,
                 int paymentType,
                 String clientCode,
                 PlaceEntity currentLocation,
                 PlaceEntity destinationLocation,
                 int cardId,
                 int serviceType,
                 int paymentCollector,
                 int creditAmount,
                 int companyId,
                 boolean bringChange);
}
