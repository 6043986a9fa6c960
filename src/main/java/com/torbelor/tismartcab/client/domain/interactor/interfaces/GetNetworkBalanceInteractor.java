/*
 * Contract for fetching a network balance entity without arguments. The entity or an error message
 * comes back through the callback.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.NetworkBalanceEntity;

public interface GetNetworkBalanceInteractor {
    interface Callback{
        void onSuccess(NetworkBalanceEntity networkBalanceEntity);
        void onError(String error);
    }
    void execute(Callback callback);
}
