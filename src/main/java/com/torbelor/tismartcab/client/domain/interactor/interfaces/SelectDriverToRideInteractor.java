/*
 * Contract for assigning a driver to a ride request by their ids. Success yields a service id.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

public interface SelectDriverToRideInteractor {

    interface Callback{
        void selectDriverToRideSuccess(int idService);
        void selectDriverToRideError(String error);
    }

    void execute(Callback callback, int idDriver, int idRequest);
}
