/*
 * Contract for fetching a list of network configuration entities. The list goes whole to
 * onSuccess, or an error message goes to onError.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.MyNetworkConfigurationEntity;

import java.util.List;

public interface GetMyNetworkConfigurationInteractor {
    interface Callback{
        void onSuccess(List<MyNetworkConfigurationEntity> lstconfiguration);
        void onError(String error);
    }
    void execute(Callback callback);
}
