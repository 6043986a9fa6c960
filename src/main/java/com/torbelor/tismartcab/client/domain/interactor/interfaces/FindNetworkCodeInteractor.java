/*
 * Contract for looking up a code from a network string, with separate callbacks for found, absent
 * and failed.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

public interface FindNetworkCodeInteractor {
    interface Callback{
        void onNetworkCodeSuccess(String networkCode);
        void onNetworkCodeNoExists();
        void onNetworkCodeError(String error);
    }
    void execute(Callback callback, String network);
}
