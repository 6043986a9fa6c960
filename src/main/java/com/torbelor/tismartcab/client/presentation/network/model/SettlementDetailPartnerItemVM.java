package com.torbelor.tismartcab.client.presentation.network.model;

/**
 * View model for one partner row of a settlement detail: the display name and the amount.
 */
public class SettlementDetailPartnerItemVM {
    private String name;
    private double amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
