/*
 * Contract for requesting a network payment of an integer amount for an account and network code.
 * The client's code, name and DNI are attached, and success carries no data.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

public interface RequestPayNetworkInteractor {
    interface Callback{
        void onSuccess();
        void onError(String error);
    }

    void execute(Callback callback,
                 String accountId,
                 String networkCode,
                 int amount,
                 String clientCode,
                 String clientName,
                 String clientDNI);
}
