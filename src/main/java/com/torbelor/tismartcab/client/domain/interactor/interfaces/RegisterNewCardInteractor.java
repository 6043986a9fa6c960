/*
 * Contract for registering a card from cardNumber, holderName, mes, ano, cvv and documentNumber,
 * all passed as strings. Success carries no data.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

public interface RegisterNewCardInteractor {
    interface Callback{
        void onRegisterNewCardSuccess();
        void onError(String error);
    }

    void execute(Callback callback,
                 String cardNumber,
                 String holderName,
                 String mes,
                 String ano,
                 String cvv,
                 String documentNumber);
}
