package com.torbelor.tismartcab.client.presentation.reserve.view.interfaces;

/**
 * View contract of the reserve detail dialog.
 */
public interface IReserveDetailView {

    void onCancelReserve();

    void onError(String message);
}
