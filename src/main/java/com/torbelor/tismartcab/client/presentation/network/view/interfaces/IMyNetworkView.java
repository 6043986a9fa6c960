/*
 * Screen callbacks for network info: progress, errors given as text or a resource id, the loaded
 * NetworkInfoEntity and two minimum amounts.
 */
package com.torbelor.tismartcab.client.presentation.network.view.interfaces;

import com.torbelor.tismartcab.client.domain.entities.NetworkInfoEntity;

public interface IMyNetworkView {
    void showProgress();
    void hideProgress();
    boolean isFinishing();
    void showErrorMessage(String message);
    void showErrorMessage(int message);
    void showMyNetworkInfo(NetworkInfoEntity networkInfo);
    void setMinAmountRequestTaxi(double amount);
    void setMinAmountPay(double amount);
}
