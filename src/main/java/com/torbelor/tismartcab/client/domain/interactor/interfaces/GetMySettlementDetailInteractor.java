/*
 * Contract for fetching the detail of one settlement by its id. Success hands over a ready
 * SettlementDetailVM view model, not an entity.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.presentation.network.model.SettlementDetailVM;

public interface GetMySettlementDetailInteractor {
    interface Callback{
        void onGetMySettlementDetailSuccess(SettlementDetailVM settlementDetailVM);
        void onGetMySettlementDetailError(String error);
    }
    void execute(Callback callback, int settlementId);
}
