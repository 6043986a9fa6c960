/*
 * Loads the network screen's data through two interactors that share one repository built from the
 * Context. getConfiguration scans the returned configuration list for two fixed ids and passes
 * their values to the view as minimum amounts. getMyNetworkInfo shows progress, then in either
 * outcome hides it and shows the info or the error message. getMyNetworkInfo needs an attached
 * view when called, while getConfiguration reads the view only inside its callback.
 */
package com.torbelor.tismartcab.client.presentation.network.presenter.implementations;

import android.content.Context;

import com.torbelor.tismartcab.client.data.datasource.factory.MyNetworkDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.MyNetworkDataMapper;
import com.torbelor.tismartcab.client.data.repositories.NetworkDataRepository;
import com.torbelor.tismartcab.client.domain.entities.MyNetworkConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.NetworkInfoEntity;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetMyNetworkConfigurationInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetMyNetworkInfoInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetMyNetworkConfigurationInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetMyNetworkInfoInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.network.presenter.MyNetworkPresenter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.IMyNetworkView;

import java.util.List;

public class MyNetworkPresenterImpl implements MyNetworkPresenter {

    /**
     * Ids looked up in the list that getConfiguration receives; the first sets the view's minimum
     * pay amount, the second its minimum taxi request amount.
     */
    private static final int MIN_AMOUNT_REQUEST_PAY_ID_CONFIGURATION = 7;
    private static final int MIN_AMOUNT_REQUEST_TAXI_ID_CONFIGURATION = 9;

    private IMyNetworkView mView;
    private GetMyNetworkInfoInteractor mGetMyNetworkInfoInteractor;
    private GetMyNetworkConfigurationInteractor myNetworkConfigurationInteractor;

    public MyNetworkPresenterImpl(Context mContext) {
        NetworkDataRepository repository = new NetworkDataRepository(new MyNetworkDataStoreFactory(mContext),
                new MyNetworkDataMapper());
        mGetMyNetworkInfoInteractor = new GetMyNetworkInfoInteractorImpl(ClientApplication.threadExecutor,
                ClientApplication.mainThreadExecutor, repository);
        myNetworkConfigurationInteractor = new GetMyNetworkConfigurationInteractorImpl(ClientApplication.threadExecutor,
                ClientApplication.mainThreadExecutor, repository);
    }

    @Override
    public void initialize(IMyNetworkView mView) {
        this.mView = mView;
    }

    @Override
    public void deattach() {
        this.mView = null;
    }

    @Override
    public void getConfiguration() {
        // The success path does nothing once the view has been detached.
        myNetworkConfigurationInteractor.execute(new GetMyNetworkConfigurationInteractor.Callback() {
            @Override
            public void onSuccess(List<MyNetworkConfigurationEntity> configurationEntities) {
                if (mView == null) {
                    return;
                }
                // Each id is handled on its own, so one minimum can be set without the other; a
                // missing entry or a null value leaves that minimum untouched.
                MyNetworkConfigurationEntity configuration = findMyNetworkConfigurationById(configurationEntities, MIN_AMOUNT_REQUEST_PAY_ID_CONFIGURATION);
                if (configuration != null && configuration.getValue() != null) {
                    mView.setMinAmountPay(Double.valueOf(configuration.getValue()));
                }

                configuration = findMyNetworkConfigurationById(configurationEntities, MIN_AMOUNT_REQUEST_TAXI_ID_CONFIGURATION);
                if (configuration != null && configuration.getValue() != null) {
                    mView.setMinAmountRequestTaxi(Double.valueOf(configuration.getValue()));
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * Linear scan that returns the first entry whose id matches; with duplicate ids the earlier
     * entry wins, and a null list or no match yields null.
     */
    private MyNetworkConfigurationEntity findMyNetworkConfigurationById(List<MyNetworkConfigurationEntity> configurationEntities, int id) {
        MyNetworkConfigurationEntity result = null;
        if (configurationEntities != null) {
            for (MyNetworkConfigurationEntity configuration : configurationEntities) {
                if (configuration.getId() == id) {
                    result = configuration;
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public void getMyNetworkInfo() {
        // Called without a null check, so initialize must have attached the view first.
        mView.showProgress();
        mGetMyNetworkInfoInteractor.execute(new GetMyNetworkInfoInteractor.Callback() {
            @Override
            public void onGetMyNetworkInfoSuccess(NetworkInfoEntity networkInfoEntity) {
                // Results that arrive after deattach, or while the view is finishing, are dropped
                // together with the hideProgress call.
                if(mView != null && !mView.isFinishing()) {
                    mView.hideProgress();
                    mView.showMyNetworkInfo(networkInfoEntity);
                }
            }

            @Override
            public void onGetMyNetworkInfoError(String mesage) {
                if(mView != null && !mView.isFinishing()) {
                    mView.hideProgress();
                    mView.showErrorMessage(mesage);
                }
            }
        });
    }

}
