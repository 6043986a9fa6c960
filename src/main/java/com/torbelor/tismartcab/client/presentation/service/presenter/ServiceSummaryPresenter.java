package com.torbelor.tismartcab.client.presentation.service.presenter;

import android.os.Bundle;

import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IServiceSummaryView;

/**
 * Summary of a finished service: its cost rows, the payment method and the rating of the driver.
 */
public interface ServiceSummaryPresenter {

    /**
     * Attaches the view and loads the summary of the service whose id is in the dialog arguments.
     */
    void init(Bundle args, IServiceSummaryView view);

    /**
     * Sends the rating and the comment; the view is told when the service is finished.
     */
    void onFinishPressed(float rating, String comment);
}
