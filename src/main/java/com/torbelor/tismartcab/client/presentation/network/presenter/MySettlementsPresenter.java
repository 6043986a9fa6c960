/*
 * Presenter contract for the settlements list screen, with a single call that loads the list into
 * the attached view.
 */
package com.torbelor.tismartcab.client.presentation.network.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.IMySettlementsView;

public interface MySettlementsPresenter extends BasePresenter<IMySettlementsView> {
    void listMySettlements();
}
