package com.torbelor.tismartcab.client.presentation.reserve.view.interfaces;

/**
 * View contract of the reserve calendar: the date step, the time step and the request result.
 */
public interface CustomCalendarDialogView {

    /**
     * The date is valid; the view shows the clock.
     */
    void changeToClock();

    void onReserveTaxiSuccess(int serviceId);

    void onReserveTaxiError(String message);

    void dateInvalidBefore();

    void dateInvalidAfter();

    void timeInvalid();
}
