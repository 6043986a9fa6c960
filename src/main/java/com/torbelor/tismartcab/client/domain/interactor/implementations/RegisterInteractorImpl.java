/*
 * Creates a client account and then signs the new user straight in, running on the interactor
 * executor and reporting through callbacks posted to the main-thread executor. execute parks the
 * form inputs in fields. run registers them with the account repository, logs in with the same
 * email and password, saves the account, sets it on ClientApplication and registers the device's
 * notification code. An AccountException at any of these steps ends in onRegisterError with the
 * exception's message.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.data.model.AccountDataEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RegisterInteractor;
import com.torbelor.tismartcab.client.domain.repositories.AccountRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

public class RegisterInteractorImpl extends AbstractInteractor implements RegisterInteractor {

    private RegisterInteractor.Callback callback;
    private AccountRepository repository;

    private String firstName;
    private String lastName;
    private String password;
    private String phone;
    private String email;
    private String socialNetworkCode;
    private String notificationCode;
    private String myNetworkCode;
    private int docType;
    private String documentNumber;


    public RegisterInteractorImpl(InteractorExecutor interactorExecutor,
                                  MainThreadExecutor mainThreadExecutor,
                                  AccountRepository repository) {
        super(interactorExecutor, mainThreadExecutor);
        this.repository = repository;
    }

    @Override
    public void execute(Callback callback, String firstName,
                        String lastName,
                        String password,
                        String phone,
                        String email,
                        String socialNetworkCode,
                        String notificationCode,
                        String myNetworkCode,
                        int docType,
                        String documentNumber) {

        // run() has no parameters, so each input is kept in a field until it runs, and a new
        // execute call replaces them.
        this.callback = callback;
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.phone = phone;
        this.email = email;
        this.socialNetworkCode = socialNetworkCode;
        this.notificationCode = notificationCode;
        this.myNetworkCode = myNetworkCode;
        this.docType = docType;
        this.documentNumber = documentNumber;

        getInteractorExecutor().run(this);
    }

    @Override
    public void run() {
        try{
            // docType is sent as its decimal string, so 2 becomes "2". The literal 1 is passed
            // both here and as the third login argument below, the slot where LoginInteractorImpl
            // passes its userAuthentication value.
            repository.registerClient(firstName, lastName, phone, email, password, String.valueOf(docType), documentNumber, 1, socialNetworkCode, myNetworkCode);
            // registerClient's result is not used, so a login follows to obtain the account. If
            // registerClient throws, no login happens.
            final AccountDataEntity account = repository.login(email, password, 1, socialNetworkCode);

            repository.createAccount(account);
            ClientApplication.setAccount(account); //Singleton
            repository.registerDevice(email, notificationCode);

            this.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onRegisterSuccess();
                }
            });

        }catch (final  AccountException ex){
            this.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Unlike the login flow, every AccountException message goes to the caller
                    // unchanged, with no social-network special case.
                    callback.onRegisterError(ex.getMessage());
                }
            });
        }
    }
}
