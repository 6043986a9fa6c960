/*
 * Declares the presenter for starting a service on an IStartServiceView. It covers loading saved
 * cards and options, and switching between instant and reserve modes. It also covers picking the
 * service type, payment card and configuration option, and fetching a reference price between two
 * map points for given type, configuration and category IDs. The rest applies a promo code and
 * sends the start request itself.
 */
package com.torbelor.tismartcab.client.presentation.service.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.torbelor.tismartcab.client.domain.entities.CardEntity;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IStartServiceView;
import com.torbelor.tismartcab.client.presentation.service.view.model.TypeEnum;

public interface StartServicePresenter extends BasePresenter<IStartServiceView> {
    void loadCards();

    void setUpOptions();

    void onStartServiceRequestPressed();

    void changeToReserve();

    void changeToInstant();

    void onTypeClicked(TypeEnum type);

    void onPaymentCreditCardSelected(CardEntity card, ConfigurationEntity configuration, boolean askDNI);

    void selectOption(ConfigurationEntity option);

    int getServiceType();

    boolean isReserveMode();

    void showPaymentConfiguration(ConfigurationEntity option);

    void getPriceReferencial(LatLng origin, LatLng destination, int serviceTypeID, int configurationID, int categoryID);

    void onAddPromoClicked(String promo);

    void onAddPromoConfirm();

    boolean hasPreviousServiceTypeSelected();
}
