package com.torbelor.tismartcab.client.presentation.register.view.interfaces;

public interface IJoinToNetworkView {
    /**
     * Lets callers check whether the host is closing before they touch its views.
     */
    boolean isFinishing();
    void showProgress();
    void hideProgress();

    void cleanFields();
    /**
     * When the code is send successfully
     */
    void onCodeSentSuccess(String userOwned);
    /**
     * When the code cannot be send by an error on service. And show alertdialog with error message.
     *
     */
    void showAlertError(String errorMessage);

    /**
     * Show the name of an owner by validating your code successfully.
     * @param fullNameOwner the name of the owner
     */
    void showNetworkOwner(String fullNameOwner);
    void showCodeSuccess(String message);
    void showCodeError(String message);
    /**
     * Stores the outcome of code validation. showCodeSuccess and showCodeError only display the
     * messages.
     */
    void setCodeVerified(boolean verified);
    void showTermsAndConditionsError();

    void hideNetworkOwner();
}
