/*
 * Signs a user in away from the caller and reports the outcome through callbacks posted to the
 * main-thread executor. execute stores the credentials in fields and hands this object to the
 * interactor executor. run reads them back to log in through the account repository, saves the
 * returned account, publishes it on ClientApplication and registers the device's notification
 * code. An AccountException is sorted into either a distinct no-social-account case or a plain
 * error message.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.data.model.AccountDataEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.LoginInteractor;
import com.torbelor.tismartcab.client.domain.repositories.AccountRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

public class LoginInteractorImpl extends AbstractInteractor implements LoginInteractor {

    private LoginInteractor.Callback callback;
    private AccountRepository repository;

    private String email;
    private String password;
    private int userAuthentication;
    private String socialNetworkCode;
    private String notificationCode;

    public LoginInteractorImpl(InteractorExecutor interactorExecutor,
                               MainThreadExecutor mainThreadExecutor,
                               AccountRepository repository) {
        super(interactorExecutor, mainThreadExecutor);
        this.repository = repository;
    }

    @Override
    public void execute(Callback callback, String email, String password, int userAuthentication, String socialNetworkCode, String notificationCode) {
        // run() takes no arguments, so every input is parked in these fields until it runs, and
        // each call replaces the previous inputs.
        this.callback = callback;
        this.email = email;
        this.password = password;
        this.userAuthentication = userAuthentication;
        this.socialNetworkCode = socialNetworkCode;
        this.notificationCode = notificationCode;

        getInteractorExecutor().run(this);
    }

    @Override
    public void run() {
        try{

            final AccountDataEntity account = repository.login(email, password, userAuthentication, socialNetworkCode);

            // The account is saved through the repository and set on the application before the
            // device is registered. An AccountException at any step skips the steps after it and
            // goes to the catch, so onLoginSuccessful fires only when all four calls return.
            repository.createAccount(account);
            ClientApplication.setAccount(account); //Singleton
            repository.registerDevice(email, notificationCode);

            this.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onLoginSuccessful();
                }
            });

        }catch (final  AccountException e){
            this.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // && binds tighter than ||, so each message test also needs a non-empty
                    // socialNetworkCode. For example, a matching no-account message with
                    // socialNetworkCode "" goes to onError instead. Messages are compared with the
                    // string resources ignoring case.
                    if (e.getMessage().equalsIgnoreCase(ClientApplication.context.getString(R.string.error_login_no_account)) && socialNetworkCode.length() > 0 ||
                            e.getMessage().equalsIgnoreCase(ClientApplication.context.getString(R.string.error_login_no_account_facebook_token)) && socialNetworkCode.length() > 0 ) {
                        callback.onUserFacebookNoExist();
                    } else {
                        callback.onError(e.getMessage());
                    }
                }
            });

        }
    }
}
