/*
 * Keeps a reference to its view from initialize until deattach, which sets it to null; it loads no
 * data and calls nothing on the view.
 */
package com.torbelor.tismartcab.client.presentation.network.presenter.implementations;

import com.torbelor.tismartcab.client.presentation.network.presenter.DetailPartnerNetPresenter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.IDetailPartnerNetView;

public class DetailPartnerNetPresenterImpl implements DetailPartnerNetPresenter {

    private IDetailPartnerNetView mView;

    @Override
    public void initialize(IDetailPartnerNetView mView) {
        this.mView = mView;
    }

    @Override
    public void deattach() {
        this.mView = null;
    }
}
