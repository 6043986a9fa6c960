/*
 * Holds the balance-payment choice as two flags, selected and confirmed, plus the balance entity,
 * and derives button decisions from them.
 */
package com.torbelor.tismartcab.client.presentation.service.view.model;

import com.torbelor.tismartcab.client.domain.entities.NetworkBalanceEntity;

public class MyNetworkState {

    private boolean isMyNetworkSelected;
    private boolean isPaymentConfirm;
    private NetworkBalanceEntity balanceEntity;

    public boolean isMyNetworkSelected() {
        return isMyNetworkSelected;
    }

    public void setMyNetworkSelected(boolean myNetworkSelected) {
        isMyNetworkSelected = myNetworkSelected;
    }

    public boolean isPaymentConfirm() {
        return isPaymentConfirm;
    }

    public void setPaymentConfirm(boolean paymentConfirm) {
        isPaymentConfirm = paymentConfirm;
    }

    /**
     * True only when neither flag is set; selected but unconfirmed makes shouldHideBtnConfirmation
     * true instead.
     */
    public boolean shouldShowBtnConfirmation() {
        return !isMyNetworkSelected && !isPaymentConfirm;
    }

    public boolean shouldHideBtnConfirmation() {
        return isMyNetworkSelected && !isPaymentConfirm;
    }

    /**
     * Depends only on the selection flag, so it is true whether or not payment is confirmed.
     */
    public boolean shouldUnSelectedMyNetwork() {
        return isMyNetworkSelected;
    }

    public NetworkBalanceEntity getBalanceEntity() {
        return balanceEntity;
    }

    public void setBalanceEntity(NetworkBalanceEntity balanceEntity) {
        this.balanceEntity = balanceEntity;
    }

    /**
     * Both flags must be set; selected=true with confirm=false gives false.
     */
    public boolean isMyNetworkBalanceEnable() {
        return isMyNetworkSelected  && isPaymentConfirm;
    }
}
