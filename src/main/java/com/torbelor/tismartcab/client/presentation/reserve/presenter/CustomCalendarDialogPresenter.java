package com.torbelor.tismartcab.client.presentation.reserve.presenter;

import android.os.Bundle;

import com.torbelor.tismartcab.client.presentation.reserve.view.interfaces.CustomCalendarDialogView;

import java.util.Date;

/**
 * Two steps: the first onNextPressed checks the date, the next ones check the time and send the
 * reserve.
 */
public interface CustomCalendarDialogPresenter {

    /**
     * Attaches the view and reads the reserve data from the dialog arguments.
     */
    void init(Bundle data, CustomCalendarDialogView view);

    /**
     * Receives the chosen day and the time as "HH:mm".
     */
    void onNextPressed(Date date, String time);
}
