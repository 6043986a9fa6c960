/*
 * Contract for fetching one network info entity without arguments, answered through either a
 * success callback or an error callback.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.NetworkInfoEntity;

public interface GetMyNetworkInfoInteractor {
    interface Callback{
        void onGetMyNetworkInfoSuccess(NetworkInfoEntity networkInfo);
        void onGetMyNetworkInfoError(String error);
    }
    void execute(Callback callback);
}
