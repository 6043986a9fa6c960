/*
 * Fetches the repository's my-network configuration list and delivers it to a callback. execute
 * stores the callback and passes this object to the interactor executor. run asks the network
 * repository for the list and posts it unchanged through the main-thread executor. On a
 * MyNetworkException it prints the stack trace and posts the exception message instead. No
 * arguments or filtering are applied here.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.MyNetworkException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetMyNetworkConfigurationInteractor;
import com.torbelor.tismartcab.client.domain.repositories.NetworkRepository;

import java.util.List;

public class GetMyNetworkConfigurationInteractorImpl extends AbstractInteractor implements GetMyNetworkConfigurationInteractor {

    private NetworkRepository repository;
    private Callback callback;

    public GetMyNetworkConfigurationInteractorImpl( InteractorExecutor mInteractorExecutor,
                                                    MainThreadExecutor mMainThreadExecutor,
                                                    NetworkRepository repository ) {
        super( mInteractorExecutor, mMainThreadExecutor );
        this.repository = repository;
    }

    @Override
    public void execute( Callback mCallback ) {
        this.callback = mCallback;
        getInteractorExecutor().run( this );
    }

    @Override
    public void run() {
        try {
            // A raw List: the element type is not checked here, so callback.onSuccess receives
            // whatever the repository returns.
            final List configurationEntities = repository.getMyNetworkConfiguration();
            getMainThreadExecutor().execute( new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess( configurationEntities );
                }
            } );
        } catch ( final MyNetworkException e ) {
            e.printStackTrace();
            getMainThreadExecutor().execute( new Runnable() {
                @Override
                public void run() {
                    callback.onError( e.getMessage() );
                }
            } );
        }
    }
}
