/*
 * Looks up the owner of a network code and reports one of three outcomes through the main-thread
 * executor. execute stores the callback and the code, then passes this object to the interactor
 * executor. run calls the account repository with the fixed user type and posts the owner on
 * success. An AccountException posts an error with its message, while a
 * NetworkCodeNoExistsException posts a separate no-exists callback that carries no message; both
 * handlers print the stack trace first.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.data.exception.NetworkCodeNoExistsException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.FindNetworkCodeInteractor;
import com.torbelor.tismartcab.client.domain.repositories.AccountRepository;

public class FindNetworkCodeInteractorImpl extends AbstractInteractor implements FindNetworkCodeInteractor {

    /**
     * Sent as the first argument of the findNetworkCode call in run; no caller can change it.
     */
    private static final int USER_TYPE = 1;

    private AccountRepository mAccountRepository;
    private Callback mCallback;
    /**
     * Kept from execute until run reads it; a second execute call before then replaces it.
     */
    private String mNetworkCode;

    public FindNetworkCodeInteractorImpl( InteractorExecutor mInteractorExecutor,
                                          MainThreadExecutor mMainThreadExecutor,
                                          AccountRepository mAccountRepository ) {
        super( mInteractorExecutor, mMainThreadExecutor );
        this.mAccountRepository = mAccountRepository;
    }

    @Override
    public void execute( Callback mCallback, String mNetworkCode ) {
        this.mCallback = mCallback;
        this.mNetworkCode = mNetworkCode;
        getInteractorExecutor().run( this );
    }

    @Override
    public void run() {
        try {
            // Declared final so the success Runnable can capture it.
            final String owner = mAccountRepository.findNetworkCode( USER_TYPE, mNetworkCode );
            getMainThreadExecutor().execute( new Runnable() {
                @Override
                public void run() {
                    mCallback.onNetworkCodeSuccess( owner );
                }
            } );
        } catch ( final AccountException aex ) {
            aex.printStackTrace();
            getMainThreadExecutor().execute( new Runnable() {
                @Override
                public void run() {
                    mCallback.onNetworkCodeError( aex.getMessage() );
                }
            } );
        } catch ( NetworkCodeNoExistsException e ) {
            e.printStackTrace();
            getMainThreadExecutor().execute( new Runnable(){
                @Override
                public void run() {
                    mCallback.onNetworkCodeNoExists();
                }
            } );
        }
    }
}
