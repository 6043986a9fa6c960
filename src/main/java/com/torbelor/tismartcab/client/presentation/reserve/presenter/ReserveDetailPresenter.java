/*
 * Reserve detail presenter: to the view handling of BasePresenter it adds cancelling a reserve by
 * its service id.
 */
package com.torbelor.tismartcab.client.presentation.reserve.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.reserve.view.interfaces.IReserveDetailView;

public interface ReserveDetailPresenter extends BasePresenter<IReserveDetailView> {

    void cancelReserve(int idService);
}
