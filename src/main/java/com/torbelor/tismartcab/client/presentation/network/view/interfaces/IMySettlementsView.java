/*
 * Screen callbacks for a settlements list: progress toggling, showing the SettlementEntity list,
 * error text and a finishing check.
 */
package com.torbelor.tismartcab.client.presentation.network.view.interfaces;

import com.torbelor.tismartcab.client.domain.entities.SettlementEntity;

import java.util.List;

public interface IMySettlementsView {
    void showProgress();
    void hideProgress();
    void showMySettlementsList(List<SettlementEntity> settlements);
    void showErrorMessage(String message);
    boolean isFinishing();
}
