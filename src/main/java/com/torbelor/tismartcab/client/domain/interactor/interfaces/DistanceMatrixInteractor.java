/*
 * Contract for an asynchronous distance lookup between two coordinates for a service type and
 * city. The result arrives as a double.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

public interface DistanceMatrixInteractor {
    interface Callback{
        void onDistanceMatrixSuccess(double value);
        void onDistanceMatrixrError(String error);
    }
    void execute(Callback callback, Double originLatitude, Double originLongitude, Double destinationLatitude, Double destinationLongitude, int serviceType, int cityId);
}
