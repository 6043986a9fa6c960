/*
 * Checks a network code entered during registration and gates the next step on accepted terms. The
 * constructor builds an account repository and a FindNetworkCodeInteractorImpl that runs on the
 * application's worker and main-thread executors. validateCode does nothing but show an alert
 * while offline. Otherwise it runs the lookup and turns each of its three outcomes into view
 * updates and the view's code-verified flag. sendCode only routes to the view and makes no request
 * itself.
 */
package com.torbelor.tismartcab.client.presentation.register.presenter.implementations;

import android.content.Context;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.AccountDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.AccountDataMapper;
import com.torbelor.tismartcab.client.data.repositories.AccountDataRepository;
import com.torbelor.tismartcab.client.domain.interactor.implementations.FindNetworkCodeInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.FindNetworkCodeInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.register.presenter.JoinToNetworkPresenter;
import com.torbelor.tismartcab.client.presentation.register.view.interfaces.IJoinToNetworkView;
import com.torbelor.tismartcab.client.presentation.utils.ConnectionUtil;

public class JoinToNetworkPresenterImpl implements JoinToNetworkPresenter {

    private FindNetworkCodeInteractor mFindNetworkCodeInteractor;
    private IJoinToNetworkView mView;
    /**
     * Used for the connectivity check and for string lookups.
     */
    private Context context;

    public JoinToNetworkPresenterImpl(Context context){
        this.context = context;

        AccountDataRepository repository = new AccountDataRepository(new AccountDataStoreFactory(context),new AccountDataMapper());
        mFindNetworkCodeInteractor = new FindNetworkCodeInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor,repository);
    }

    @Override
    public void initialize(IJoinToNetworkView view) {
        mView = view;
    }

    @Override
    public void deattach() {
        // With the view cleared, later interactor callbacks skip their updates.
        mView = null;
    }

    @Override
    public void validateCode(String insertCode) {
        // While offline no lookup is started, and the alert uses the internet-connection string.
        if (!ConnectionUtil.isNetworkAvailable(context)) {
            mView.showAlertError(context.getString(R.string.internet_conection));
        } else {
            mFindNetworkCodeInteractor.execute(new FindNetworkCodeInteractor.Callback() {
                @Override
                public void onNetworkCodeSuccess(String name) {
                    // The result arrives after the call returns, so each callback first checks
                    // that a view is still attached and not finishing.
                    if (mView != null && !mView.isFinishing()){
                        mView.showCodeSuccess("El código existe");
                        mView.showNetworkOwner(name);
                        // Only this outcome marks the code as verified; the other two set the flag
                        // to false.
                        mView.setCodeVerified(true);
                    }

                }

                @Override
                public void onNetworkCodeNoExists() {
                    if (mView != null && !mView.isFinishing()){
                        mView.setCodeVerified(false);
                        mView.showCodeError("El código no existe");
                        mView.hideNetworkOwner();
                    }

                }

                @Override
                public void onNetworkCodeError(String error) {
                    if (mView != null && !mView.isFinishing()){
                        mView.setCodeVerified(false);
                        // A lookup error shows as an alert and leaves the owner display as it was.
                        mView.showAlertError(error);
                    }

                }
            },insertCode);
        }

    }

    @Override
    public void sendCode(String cellPhone, boolean termsAccepted) {
        if (mView != null && !mView.isFinishing()){
            // If the terms are accepted, the phone number goes back to the view to continue; if
            // not, the view shows the terms error.
            if (termsAccepted) {
                mView.onCodeSentSuccess(cellPhone);
            } else {
                mView.showTermsAndConditionsError();
            }
        }
    }
}
