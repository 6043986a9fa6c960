/*
 * Contract for fetching a list of settlement entities without arguments, reported through one
 * success callback and one error callback.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.SettlementEntity;

import java.util.List;

public interface GetMySettlementsInteractor {
    interface Callback{
        void onGetMySettlementsSuccess(List<SettlementEntity> lstSettlement);
        void onGetMySettlementsError(String error);
    }
    void execute(Callback callback);
}
