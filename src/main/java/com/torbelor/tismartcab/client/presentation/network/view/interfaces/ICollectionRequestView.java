/*
 * Callbacks that a collection or payment request screen exposes to its presenter: progress,
 * success, free-text errors and per-field validation errors.
 */
package com.torbelor.tismartcab.client.presentation.network.view.interfaces;

import android.support.annotation.StringRes;

public interface ICollectionRequestView {
    void showProgress();
    void hideProgress();
    boolean isFinishing();
    void onRequestPaySuccess();
    void showError(String message);

    /**
     * Each field error takes a string resource id rather than text.
     */
    void showErrorFirstname(@StringRes int message);
    void showErrorLastname(@StringRes int message);
    void showErrorEmail(@StringRes int message);
    void showErrorPhone(@StringRes int message);
    void showErrorDocumentNumber(@StringRes int message);
    void showErrorDocumentType(@StringRes int message);
}
