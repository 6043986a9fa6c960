/*
 * Fetches one settlement's detail by id and hands the resulting SettlementDetailVM or an error
 * message to the view. The fetch goes through an interactor built over a repository created from
 * the Context. getSettlement returns at once if no view is attached, so nothing is requested
 * before initialize or after deattach. Progress is shown before the request and hidden in either
 * callback, but only while the view is still attached and not finishing.
 */
package com.torbelor.tismartcab.client.presentation.network.presenter.implementations;

import android.content.Context;

import com.torbelor.tismartcab.client.data.datasource.factory.MyNetworkDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.MyNetworkDataMapper;
import com.torbelor.tismartcab.client.data.repositories.NetworkDataRepository;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetMySettlementDetailInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetMySettlementDetailInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.network.model.SettlementDetailVM;
import com.torbelor.tismartcab.client.presentation.network.presenter.MySettlementDetailPresenter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.IMySettlementDetailView;

public class MySettlementDetailPresenterImpl implements MySettlementDetailPresenter {
    private IMySettlementDetailView mView;
    private GetMySettlementDetailInteractor mGetMySettlementDetailInteractor;

    public MySettlementDetailPresenterImpl(Context context) {
        NetworkDataRepository requestRepository = new NetworkDataRepository(new MyNetworkDataStoreFactory(context),
                new MyNetworkDataMapper());
        mGetMySettlementDetailInteractor = new GetMySettlementDetailInteractorImpl(ClientApplication.threadExecutor,
                ClientApplication.mainThreadExecutor, requestRepository);
    }

    @Override
    public void initialize(IMySettlementDetailView mView) {
        this.mView = mView;
    }

    @Override
    public void deattach() {
        this.mView = null;
    }

    @Override
    public void getSettlement(int settlementId) {
        // Checking here, before showProgress, avoids calling a null view and skips the request
        // entirely.
        if(mView == null) return;

        mView.showProgress();
        // settlementId is passed after the callback and goes to the interactor unchanged.
        mGetMySettlementDetailInteractor.execute(new GetMySettlementDetailInteractor.Callback() {
            @Override
            public void onGetMySettlementDetailSuccess(SettlementDetailVM settlement) {
                if(mView != null && !mView.isFinishing()) {
                    mView.hideProgress();
                    mView.showSettlementDetail(settlement);
                }
            }

            @Override
            public void onGetMySettlementDetailError(String errorMessage) {
                if(mView != null && !mView.isFinishing()) {
                    mView.hideProgress();
                    mView.showErrorMessage(errorMessage);
                }
            }
        }, settlementId);
    }
}
