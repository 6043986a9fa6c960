package com.torbelor.tismartcab.client.presentation.main.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.main.view.interfaces.IRadiusView;

/**
 * Loads the search-radius options of a client and saves the one chosen.
 */
public interface RadiusPresenter extends BasePresenter<IRadiusView> {

    void getRadiusClientByID(int idClient);

    void updateRadiusClienteById(int idClient, int idRadius);
}
