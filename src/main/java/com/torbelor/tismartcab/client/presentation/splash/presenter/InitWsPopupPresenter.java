package com.torbelor.tismartcab.client.presentation.splash.presenter;

import com.torbelor.tismartcab.client.presentation.splash.view.interfaces.IInitWsPopupView;

/**
 * Takes the company web-service code typed in InitWsPopupDialog.
 */
public interface InitWsPopupPresenter {

    void init(IInitWsPopupView view);

    void onAcceptClicked(String code);
}
