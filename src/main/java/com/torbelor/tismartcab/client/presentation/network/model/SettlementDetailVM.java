/*
 * Holds the figures for one settlement: direct, indirect and total amounts, a ride count, and
 * separate partner lists for direct and indirect profit. It is a plain mutable holder whose
 * setters store values and list references as given. Nothing here computes amountTotal from the
 * other two amounts.
 */
package com.torbelor.tismartcab.client.presentation.network.model;

import java.util.List;

public class SettlementDetailVM {
    private double amountDirect;
    private double amountIndirect;
    private double amountTotal;
    private int rides;

    /**
     * Both lists stay null until set, and the getters return the stored reference itself.
     */
    private List<SettlementDetailPartnerItemVM> lstProfitPartnersDirect;
    private List<SettlementDetailPartnerItemVM> lstProfitPartnersIndirect;

    public List<SettlementDetailPartnerItemVM> getLstProfitPartnersDirect() {
        return lstProfitPartnersDirect;
    }

    public void setLstProfitPartnersDirect(List<SettlementDetailPartnerItemVM> lstProfitPartnersDirect) {
        this.lstProfitPartnersDirect = lstProfitPartnersDirect;
    }

    public List<SettlementDetailPartnerItemVM> getLstProfitPartnersIndirect() {
        return lstProfitPartnersIndirect;
    }

    public void setLstProfitPartnersIndirect(List<SettlementDetailPartnerItemVM> lstProfitPartnersIndirect) {
        this.lstProfitPartnersIndirect = lstProfitPartnersIndirect;
    }

    public double getAmountDirect() {
        return amountDirect;
    }

    public void setAmountDirect(double amountDirect) {
        this.amountDirect = amountDirect;
    }

    public double getAmountIndirect() {
        return amountIndirect;
    }

    public void setAmountIndirect(double amountIndirect) {
        this.amountIndirect = amountIndirect;
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(double amountTotal) {
        this.amountTotal = amountTotal;
    }

    public int getRides() {
        return rides;
    }

    public void setRides(int rides) {
        this.rides = rides;
    }
}
