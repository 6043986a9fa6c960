package com.torbelor.tismartcab.client.presentation.reserve.callback;

/**
 * Implemented by the host of ReserveDetailDialog (MainActivity).
 */
public interface ReserveDetailDialogCallback {

    /**
     * The user closed the reserve detail with its OK button.
     */
    void onReserveDetailOK();

    /**
     * The reserve was cancelled on the server.
     */
    void onCancelService();
}
