/*
 * Screen callbacks for one settlement's detail: progress toggling, showing a SettlementDetailVM,
 * error text and a finishing check.
 */
package com.torbelor.tismartcab.client.presentation.network.view.interfaces;

import com.torbelor.tismartcab.client.presentation.network.model.SettlementDetailVM;

public interface IMySettlementDetailView {
    void showProgress();
    void hideProgress();
    void showSettlementDetail(SettlementDetailVM settlementDetail);
    void showErrorMessage(String message);
    boolean isFinishing();
}
