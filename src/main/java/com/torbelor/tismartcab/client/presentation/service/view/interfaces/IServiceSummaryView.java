/*
 * Declares what a service summary screen must display: each cost line, the total, the payment
 * method, messages and errors, progress, and the end of the service.
 */
package com.torbelor.tismartcab.client.presentation.service.view.interfaces;

import com.torbelor.tismartcab.client.presentation.service.view.model.PaymentTypeEnum;

public interface IServiceSummaryView {

    void showProgress();

    void dismissProgress();

    /**
     * Each cost setter pairs a display string with its raw amount as a double, so the view gets
     * both the formatted text and the number.
     */
    void setBaseRate(String baseRate, double value);

    void setWaitingTime(String waitingTime, double value);

    void setParkings(String parking, double value);

    void setToll(String toll, double value);

    void visibleEncomienda(int visible);

    void setInsuranceDelivery(String ite, double value);

    void setDiscount(String discount, double value);

    void setViewMontoPenalidad(String montoPenalidad, double value);

    void setVisibleTaximetro(String forma, double value);

    void setTotal(String total, double value);

    void showPaymentMethod(String message, PaymentTypeEnum paymentType);

    void showMessage(String message);

    void onError(String message);

    void onServiceFinished();

    void hidePlaceholder();

    void showInfo();

    void setMyNetworkDiscount(double amount);
}
