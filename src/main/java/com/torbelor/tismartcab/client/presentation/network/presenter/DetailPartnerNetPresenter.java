/*
 * Presenter contract for the partner detail screen that adds nothing beyond attaching and
 * detaching its view.
 */
package com.torbelor.tismartcab.client.presentation.network.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.IDetailPartnerNetView;

public interface DetailPartnerNetPresenter extends BasePresenter<IDetailPartnerNetView> {
}
