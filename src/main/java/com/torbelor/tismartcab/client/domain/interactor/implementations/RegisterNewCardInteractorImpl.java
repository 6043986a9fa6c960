/*
 * Saves a new payment card through the card repository on the interactor executor. Success or a
 * CardException message is reported through callbacks posted to the main-thread executor. execute
 * stores the six card values in fields before handing this object to the executor, because run()
 * reads only fields.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.CardException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RegisterNewCardInteractor;
import com.torbelor.tismartcab.client.domain.repositories.CardRepository;

public class RegisterNewCardInteractorImpl extends AbstractInteractor implements RegisterNewCardInteractor {

    private String name;
    private String paymentMethod;
    private String cardNumber;
    private String expirationDate;
    private String identificationNumber;
    private String cvv;

    private CardRepository cardRepository;
    private Callback callback;

    public RegisterNewCardInteractorImpl(InteractorExecutor interactorExecutor,
                                         MainThreadExecutor mainThreadExecutor,
                                         CardRepository repository) {
        super(interactorExecutor, mainThreadExecutor);
        this.cardRepository = repository;
    }

    @Override
    public void execute(Callback callback, String name, String paymentMethod, String cardNumber, String expirationDate, String identificationNumber, String cvv) {
        // Each call overwrites the previous card's inputs, and run sends whatever values the
        // fields hold when it executes.
        this.callback = callback;
        this.name = name;
        this.paymentMethod = paymentMethod;
        this.cardNumber = cardNumber;
        this.expirationDate = expirationDate;
        this.identificationNumber = identificationNumber;
        this.cvv = cvv;

        getInteractorExecutor().run(this);
    }

    @Override
    public void run() {
        try{
            // The six values are forwarded unchanged and in the order they arrive in execute, with
            // no format checking here.
            cardRepository.registerCard(name, paymentMethod, cardNumber, expirationDate, identificationNumber, cvv);
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onRegisterNewCardSuccess();
                }
            });
        }catch (final CardException cex){
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Only CardException is caught, and the user sees its message as given.
                    callback.onError(cex.getMessage());
                }
            });

        }
    }
}
