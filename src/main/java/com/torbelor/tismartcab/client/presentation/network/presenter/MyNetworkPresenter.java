/*
 * Presenter contract for the network screen, adding one call that loads configuration values and
 * one that loads network information.
 */
package com.torbelor.tismartcab.client.presentation.network.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.IMyNetworkView;

public interface MyNetworkPresenter extends BasePresenter<IMyNetworkView> {

    void getConfiguration();

    void getMyNetworkInfo();
}
