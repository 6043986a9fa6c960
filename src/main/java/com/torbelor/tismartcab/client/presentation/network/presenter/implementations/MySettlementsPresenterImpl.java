/*
 * Loads the settlements list through an interactor over a repository built from the Context, then
 * passes the list or an error message to the view. listMySettlements calls showProgress without
 * checking the view, so initialize must run first. Unlike getSettlement in the detail presenter,
 * it has no early return. Each callback touches the view only while it is attached and not
 * finishing.
 */
package com.torbelor.tismartcab.client.presentation.network.presenter.implementations;

import android.content.Context;

import com.torbelor.tismartcab.client.data.datasource.factory.MyNetworkDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.MyNetworkDataMapper;
import com.torbelor.tismartcab.client.data.repositories.NetworkDataRepository;
import com.torbelor.tismartcab.client.domain.entities.SettlementEntity;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetMySettlementsInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetMySettlementsInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.network.presenter.MySettlementsPresenter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.IMySettlementsView;

import java.util.List;

public class MySettlementsPresenterImpl implements MySettlementsPresenter {
    private IMySettlementsView mView;
    private GetMySettlementsInteractor mGetMySettlementsInteractor;

    public MySettlementsPresenterImpl(Context context) {
        NetworkDataRepository requestRepository = new NetworkDataRepository(new MyNetworkDataStoreFactory(context),
                new MyNetworkDataMapper());
        mGetMySettlementsInteractor = new GetMySettlementsInteractorImpl(ClientApplication.threadExecutor,
                ClientApplication.mainThreadExecutor, requestRepository);
    }

    @Override
    public void initialize(IMySettlementsView mView) {
        this.mView = mView;
    }

    @Override
    public void deattach() {
        this.mView = null;
    }

    @Override
    public void listMySettlements() {
        // Precondition: a view must already be attached through initialize.
        mView.showProgress();
        mGetMySettlementsInteractor.execute(new GetMySettlementsInteractor.Callback() {
            @Override
            public void onGetMySettlementsSuccess(List<SettlementEntity> settlements) {
                // Results that arrive after deattach, or while the view is finishing, are dropped,
                // and so is the hideProgress call.
                if(mView != null && !mView.isFinishing()) {
                    mView.hideProgress();
                    mView.showMySettlementsList(settlements);
                }
            }

            @Override
            public void onGetMySettlementsError(String errorMessage) {
                if(mView != null && !mView.isFinishing()) {
                    mView.hideProgress();
                    mView.showErrorMessage(errorMessage);
                }
            }
        });
    }
}
