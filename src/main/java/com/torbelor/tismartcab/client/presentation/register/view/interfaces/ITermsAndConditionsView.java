package com.torbelor.tismartcab.client.presentation.register.view.interfaces;

/**
 * View contract of the terms and conditions dialog.
 */
public interface ITermsAndConditionsView {

    /**
     * Receives the terms as HTML.
     */
    void onGetTermsAndConditions(String terms);

    void onError(String message);
}
