/*
 * Declares what the add-card screen's presenter must do: take its view in init, record which of
 * three card brands is picked, and submit the entered card data.
 */
package com.torbelor.tismartcab.client.presentation.service.presenter;

import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IAddNewCardView;

public interface AddNewCardPresenter {
    void init(IAddNewCardView view);

    void onVisaClicked();

    void onMasterClicked();

    void onAmexClicked();

    void addNewCard(String cardOwner, String DNI, String cardNumber,
                    String cvv, int month, int year);
}
