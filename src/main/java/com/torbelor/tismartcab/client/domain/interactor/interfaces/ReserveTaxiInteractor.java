/*
 * Contract for reserving a taxi from origin and destination coordinates, an address, and a date
 * and time passed as strings, plus payment options.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

public interface ReserveTaxiInteractor {
    /**
     * The callback reports one of four outcomes: a new request id, an error message, a pending
     * payment on a given request, or a user who is not enterprise.
     */
    interface Callback{
        void onReserveTaxiSuccess(int requestId);
        void onError(String error);
        void onPendingPayment(int idRequest);
        void onUserNotEnterprise();
    }
    void execute(Callback callback,
                 int paymentType,
                 int cardId,
                 int paymentRule,
                 double latitude,
                 double longitude,
                 double latitudeD,
                 double longitudeD,
                 String address,
                 String date,
                 String time,
                 String clientCode,
                 boolean bringChange);
}
