/*
 * Presenter contract for joining a network: checking an entered code, and continuing with a phone
 * number once the terms are accepted.
 */
package com.torbelor.tismartcab.client.presentation.register.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.register.view.interfaces.IJoinToNetworkView;

public interface JoinToNetworkPresenter extends BasePresenter<IJoinToNetworkView> {

    void validateCode(String insertCode);
    void sendCode(String cellPhone, boolean termsAndConditions);
}
