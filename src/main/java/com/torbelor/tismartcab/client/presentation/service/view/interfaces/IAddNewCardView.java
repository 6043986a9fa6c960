/*
 * Declares callbacks for an add-card screen: one per missing or invalid form field, registration
 * success or failure, year and month lists for expiry selection, and progress display.
 */
package com.torbelor.tismartcab.client.presentation.service.view.interfaces;

import java.util.List;

public interface IAddNewCardView {

    void onCreditCardNotSelected();

    void onMonthOrYearNotSelected();

    void onCVVEmpty();

    void onCardNumberEmpty();

    void onCardNumberInvalid();

    void onCardOwnerEmpty();

    void onDNIEmpty();

    void onRegisterNewCardSuccess();

    void onRegisterNewCardError(String message);

    void onYearsCreated(List<Integer> years);

    void onMonthsCreated(List<Integer> months);

    void showProgress();

    void dismissProgress();
}
