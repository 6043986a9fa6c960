/*
 * Sends a pay request for the signed-in user's network through the network repository. It combines
 * the contact details given to execute with the account id and network code of the account held by
 * ClientApplication. The work runs on the interactor executor, and the result comes back through
 * the main-thread executor as onSuccess or an error message.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.MyNetworkException;
import com.torbelor.tismartcab.client.data.model.AccountDataEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RequestPayNetworkInteractor;
import com.torbelor.tismartcab.client.domain.repositories.NetworkRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

public class RequestPayNetworkInteractorImpl extends AbstractInteractor implements RequestPayNetworkInteractor {

    private Callback mCallback;

    private NetworkRepository repository;

    private String mFirstname;
    private String mLastname;
    private int mDocType;
    private String mDocumentNumber;
    private String mPhone;
    private String mEmail;

    public RequestPayNetworkInteractorImpl(InteractorExecutor interactorExecutor,
                                            MainThreadExecutor mainThreadExecutor,
                                            NetworkRepository networkRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.repository = networkRepository;
    }


    @Override
    public void execute(Callback callback, String firstname, String lastname, int docType, String documentNumber, String phone, String email) {
        // Each call replaces the stored callback and details, and run reads them from these
        // fields.
        this.mCallback = callback;

        this.mFirstname = firstname;
        this.mLastname = lastname;
        this.mDocType = docType;
        this.mDocumentNumber = documentNumber;
        this.mPhone = phone;
        this.mEmail = email;

        getInteractorExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            // The account is read when run executes, not when execute is called, so a login or
            // registration must have set it by then. If it is null, account.getAccountId() throws
            // before any request is sent.
            AccountDataEntity account = ClientApplication.getAccount();
            // Besides the six form values, each request carries the stored account's id and
            // network code and the literal 1.
            repository.requestPay(mFirstname, mLastname, mDocType, mDocumentNumber, mPhone, mEmail, account.getAccountId(), account.getMyNetworkCode(), 1);

            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSuccess();
                }
            });
        } catch (final MyNetworkException nex){
            nex.printStackTrace();

            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    mCallback.onError(nex.getMessage());
                }
            });
        }
    }
}
