/*
 * Presenter contract for one settlement's detail screen, loading that settlement by its integer id
 * into the attached view.
 */
package com.torbelor.tismartcab.client.presentation.network.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.IMySettlementDetailView;

public interface MySettlementDetailPresenter extends BasePresenter<IMySettlementDetailView> {
    void getSettlement(int settlementId);
}
