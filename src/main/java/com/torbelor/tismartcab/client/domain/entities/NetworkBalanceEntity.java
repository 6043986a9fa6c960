/*
 * A plain holder for an amount, a minimum to pay and a canPay flag, set either together through
 * the three-argument constructor or one at a time with setters. It never compares amount with
 * minToPay, so canPay is whatever the caller stored.
 */
package com.torbelor.tismartcab.client.domain.entities;

public class NetworkBalanceEntity {
    private double amount;
    private double minToPay;
    private boolean canPay;

    public NetworkBalanceEntity() {}

    public NetworkBalanceEntity(double amount, double minToPay, boolean canPay) {
        this.amount = amount;
        this.minToPay = minToPay;
        this.canPay = canPay;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getMinToPay() {
        return minToPay;
    }

    public void setMinToPay(double minToPay) {
        this.minToPay = minToPay;
    }

    public boolean canPay() {
        return canPay;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }
}
