/*
 * Loads the app configuration and checks whether an account exists. If it does, the account and
 * the card list are copied into static state on ClientApplication. Finally the callback is told,
 * on the main thread, which case applied. The execute method stores the callback and passes this
 * object to the interactor executor, and run does all the loading. Both outcomes wait one second
 * before the callback is posted. Exceptions from the three repositories go to one handler: a
 * message of exactly "404" maps to onServiceUrlNotValid, and any other message goes to
 * onAccountValidateError.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.data.exception.CardException;
import com.torbelor.tismartcab.client.data.exception.ConfigurationException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ValidateAccountInteractor;
import com.torbelor.tismartcab.client.domain.repositories.AccountRepository;
import com.torbelor.tismartcab.client.domain.repositories.CardRepository;
import com.torbelor.tismartcab.client.domain.repositories.ConfigurationRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

public class ValidateAccountInteractorImpl extends AbstractInteractor implements ValidateAccountInteractor {

    private Callback callback;
    private AccountRepository accountRepository;
    private ConfigurationRepository configurationRepository;
    private CardRepository cardRepository;

    public ValidateAccountInteractorImpl(InteractorExecutor interactorExecutor,
                                         MainThreadExecutor mainThreadExecutor,
                                         AccountRepository accountRepository,
                                         ConfigurationRepository configurationRepository,
                                         CardRepository cardRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.accountRepository = accountRepository;
        this.configurationRepository = configurationRepository;
        this.cardRepository = cardRepository;
    }

    @Override
    public void execute(Callback callback) {
        this.callback = callback;
        getInteractorExecutor().run(this);
    }

    @Override
    public void run() {
        try {

            // The configuration is fetched and stored first, even when no account exists, so the
            // new-user path has it too. If this call fails, the account check never runs and
            // control goes straight to the error handler.
            ClientApplication.configuration = this.configurationRepository.getConfiguration();
            boolean exist = this.accountRepository.isAccountExist();

            if (exist) {
                ClientApplication.setAccount(this.accountRepository.getAccount());
                // The shared card list is cleared before it is refilled, so cards from an earlier
                // validation are not kept or duplicated.
                ClientApplication.creditCards.clear();
                ClientApplication.creditCards.addAll(this.cardRepository.getCardList());
                try {
                    // Pauses the worker thread for one second. An interrupt is only printed, and
                    // the callback is still posted afterwards.
                    Thread.sleep(1000L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAccountValidated();
                    }
                });
            } else {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onNewUser();
                    }
                });
            }
        } catch (AccountException | CardException | ConfigurationException ex) {
            // The message is final so the posted Runnables can capture it.
            final String error = ex.getMessage();
            // Only the exact text "404" counts as an invalid service URL. A message such as "500"
            // goes to onAccountValidateError with "500" as its text.
            if (error.equals("404")){
                getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onServiceUrlNotValid();
                    }
                });
            }else{
                getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAccountValidateError(error);
                    }
                });
            }

        }
    }
}
