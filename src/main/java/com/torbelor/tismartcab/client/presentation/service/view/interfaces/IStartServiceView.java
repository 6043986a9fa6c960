/*
 * Declares the callbacks of the screen where a ride is set up and requested: choosing service
 * type, vehicle and payment from configuration entries, showing and filling option blocks,
 * applying promo codes, picking a default card, switching between instant and reserved requests,
 * and the balance option. The view also answers two queries: whether an origin or destination
 * address is empty, and the current MyNetworkState.
 */
package com.torbelor.tismartcab.client.presentation.service.view.interfaces;

import android.view.View;

import com.torbelor.tismartcab.client.domain.entities.CardEntity;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.enums.BlockType;
import com.torbelor.tismartcab.client.presentation.service.view.model.MyNetworkState;

import java.util.List;

public interface IStartServiceView {

    void setTypePayment(ConfigurationEntity configuration);

    void onServiceTypeSelected(boolean isRequestType);

    void onCarTypeSelected(boolean vehicle);

    void onPaymentTypeSelected(boolean paymentType);

    void showOptions(BlockType blockType);

    /**
     * Overload of showOptions that also passes an index within the given block.
     */
    void showOptions(BlockType blockType, int index);

    void onUseMyNetworkBalance();

    void onDontUserMyNetworkBalance();

    void onRefreshTarifario();

    void hideSecondOption();

    void visibleDrawable();

    void hideOptions();

    void setPrice(double price);

    void setUpOptionsDefault(ConfigurationEntity configuration1, ConfigurationEntity configuration2, ConfigurationEntity configuration3);

    void clearOptions();

    void addOption(View view);

    void startDeliveryView();

    void setTypeService(ConfigurationEntity configuration);

    void setVehicle(ConfigurationEntity configuration);

    void showSecondOption(ConfigurationEntity configuration, int resId);

    void onPromoCodeEmpty(String promoCode);

    void onChargePromoError(String message);

    void onValidatePromoSuccess(String message);

    void onChargePromoSuccess(String message);

    void onSetDefaultCardError(String message);

    void showAddPromo();

    void updateDefaultCard(String creditCardSelected);

    void showListCreditCards(List<CardEntity> cards, String code);

    /**
     * Richer overload of setTypePayment that adds an icon resource id, a description and whether a
     * promo is active.
     */
    void setTypePayment(ConfigurationEntity configuration, int resId, String description, boolean promoActive);

    void updateViewToReserve();

    void updateViewToInstant();

    void startReserveRequest();

    void startServiceRequest();

    boolean hasEmptyOriginOrDestinyDirection();

    void showProgress();

    void dismissProgress();

    void showProgressStartService();

    void hideProgressStartService();

    void showMyNetworkButton(double balance);

    /**
     * Unlike most members this returns a value: the selection and confirmation flags the view
     * currently holds.
     */
    MyNetworkState getMyNetworkState();

    void showNetworkBalanceError(double balance);

}
