/*
 * Fetches the balance of the current account's network and reports it to a callback. execute
 * stores the callback and passes this object to the interactor executor. run takes the network
 * code from ClientApplication's account, asks the network repository for the balance entity and
 * posts it through onSuccess. When a MyNetworkException is thrown, it prints the stack trace and
 * posts the exception message through onError.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.MyNetworkException;
import com.torbelor.tismartcab.client.domain.entities.NetworkBalanceEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetNetworkBalanceInteractor;
import com.torbelor.tismartcab.client.domain.repositories.NetworkRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

public class GetNetworkBalanceInteractorImpl extends AbstractInteractor implements GetNetworkBalanceInteractor {

    private NetworkRepository networkRepository;
    private Callback callback;

    public GetNetworkBalanceInteractorImpl( InteractorExecutor interactorExecutor,
                                            MainThreadExecutor mainThreadExecutor,
                                            NetworkRepository networkRepository) {
        super( interactorExecutor, mainThreadExecutor );
        this.networkRepository = networkRepository;
    }

    @Override
    public void execute( Callback callback ) {
        // The callback is held in a field because run takes no arguments; a second execute call
        // before run replaces it.
        this.callback = callback;
        getInteractorExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            // Only the network code is sent, with no user type as in the info and settlement
            // queries; a null account here throws outside the handler.
            final NetworkBalanceEntity networkBalance = networkRepository.getNetworkBalance( ClientApplication.getAccount().getMyNetworkCode() );
            getMainThreadExecutor().execute( new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess( networkBalance );
                }
            } );
        } catch ( final MyNetworkException nex ) {
            nex.printStackTrace();
            getMainThreadExecutor().execute( new Runnable() {
                @Override
                public void run() {
                    callback.onError( nex.getMessage() );
                }
            } );
        }
    }

}
