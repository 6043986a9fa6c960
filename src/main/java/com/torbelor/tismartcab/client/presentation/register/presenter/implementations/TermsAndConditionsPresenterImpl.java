/*
 * Presenter of the terms and conditions dialog that hands a request to a
 * GetTermsAndConditionsInteractor and routes its outcome to the view. initialize must run before
 * getTermsAndConditions, which does nothing while no view is attached, and deattach clears the
 * view that both callbacks read.
 */
package com.torbelor.tismartcab.client.presentation.register.presenter.implementations;

import android.content.Context;

import com.torbelor.tismartcab.client.data.datasource.factory.AccountDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.AccountDataMapper;
import com.torbelor.tismartcab.client.data.repositories.AccountDataRepository;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetTermsAndConditionsInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetTermsAndConditionsInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.register.presenter.TermsAndContidionsPresenter;
import com.torbelor.tismartcab.client.presentation.register.view.interfaces.ITermsAndConditionsView;

/**
 * Loads the terms and conditions through the account repository. Results come back through the
 * main-thread executor and are dropped once the view is detached.
 */
public class TermsAndConditionsPresenterImpl implements TermsAndContidionsPresenter {

    private ITermsAndConditionsView view;
    private GetTermsAndConditionsInteractor getTermsAndConditionsInteractor;

    public TermsAndConditionsPresenterImpl(Context context) {
        // The context reaches only the account data store factory; each presenter builds its own
        // repository and interactor.
        AccountDataRepository accountDataRepository = new AccountDataRepository(new AccountDataStoreFactory(context), new AccountDataMapper());
        this.getTermsAndConditionsInteractor = new GetTermsAndConditionsInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, accountDataRepository);
    }

    @Override
    public void initialize(ITermsAndConditionsView view) {
        // Replaces any earlier view; every later callback reports to this one.
        this.view = view;
    }

    @Override
    public void deattach() {
        this.view = null;
    }

    @Override
    public void getTermsAndConditions() {
        // Starts no request before initialize or after deattach.
        if (view == null) return;

        // The anonymous callback reads the view field when the result arrives, not the view that
        // was attached when the request started.
        getTermsAndConditionsInteractor.execute(new GetTermsAndConditionsInteractor.Callback() {
            @Override
            public void onGetTermsAndConditionsSuccess(String terms) {
                // Checked again because deattach can run while the request is still going; the
                // result is then lost.
                if (view == null) return;
                view.onGetTermsAndConditions(terms);
            }

            @Override
            public void onGetTermsAndConditionsError(String message) {
                if (view == null) return;
                view.onError(message);
            }
        });
    }
}
