package com.torbelor.tismartcab.client.presentation.splash.view.interfaces;

/**
 * View contract of the dialog that asks for the company web-service code.
 */
public interface IInitWsPopupView {

    void onCodeEmpty(String strCodeEmpty);

    void onCodeInputSuccess();
}
