package com.torbelor.tismartcab.client.presentation.service.view.interfaces;

/**
 * Switches the request form between a reserve and an instant request.
 */
public interface StartServiceChangeServiceType {

    void changeToReserve();

    void changeToInstant();
}
