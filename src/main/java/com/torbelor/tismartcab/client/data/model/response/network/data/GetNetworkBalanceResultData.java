/*
 * Maps the network balance payload: the balance, whether paying through the network is allowed,
 * and a minimum amount. Gson turns "CanPayWithNet" into canPay and "MinAmountPayTaxi" into
 * minAmount; no comparison of balance against minAmount happens here.
 */
package com.torbelor.tismartcab.client.data.model.response.network.data;

import com.google.gson.annotations.SerializedName;

public class GetNetworkBalanceResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("Balance")
    private double balance;
    @SerializedName("CanPayWithNet")
    private boolean canPay;
    @SerializedName("MinAmountPayTaxi")
    private double minAmount;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * A reply without "CanPayWithNet" reads as false.
     */
    public boolean isCanPay() {
        return canPay;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }
    //</editor-fold>
}
