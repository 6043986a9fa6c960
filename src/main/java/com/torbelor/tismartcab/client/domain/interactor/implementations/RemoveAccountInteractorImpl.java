/*
 * Deletes the stored account through the account repository, then clears the in-memory account and
 * card list kept on ClientApplication. The outcome is reported through callbacks posted to the
 * main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RemoveAccountInteractor;
import com.torbelor.tismartcab.client.domain.repositories.AccountRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

public class RemoveAccountInteractorImpl extends AbstractInteractor implements RemoveAccountInteractor {

    private AccountRepository repository;
    private Callback callback;

    public RemoveAccountInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, AccountRepository repository) {
        super(interactorExecutor, mainThreadExecutor);
        this.repository = repository;
    }

    @Override
    public void execute(Callback callback) {
        this.callback = callback;
        getInteractorExecutor().run(this);
    }

    @Override
    public void run() {
        try{
            // The repository call comes first. If it throws AccountException, the static account
            // and card list are left as they were and only the error callback runs.
            repository.removerAccount();
            // After this, flows that read ClientApplication.getAccount(), such as the pay-network
            // request, have no account to use until a new login or registration sets one.
            ClientApplication.setAccount(null);
            ClientApplication.creditCards.clear();
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onRemoveAccountSuccess();
                }
            });

        }catch (final AccountException ex){
            ex.printStackTrace();
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onRemoveAccountError(ex.getMessage());
                }
            });
        }
    }
}
