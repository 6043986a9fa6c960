package com.torbelor.tismartcab.client.presentation.main.view.interfaces;

import android.view.View;

/**
 * View contract of the search-radius dialog. Each option arrives as a ready radio button view.
 */
public interface IRadiusView {

    void showRadiusKm(View customRadioButton);

    void showProgress();

    void dismissProgress();

    /**
     * Receives the option that is active on the server, with its label.
     */
    void setIdRadius(int idRadioSearch, String kmRadio);

    void updateRadioSuccess();
}
