package com.torbelor.tismartcab.client.domain.entities;

/**
 * A promotion: its id, its type (see PromotionTypeEnum: a percentage or an amount of money) and
 * the value of that type.
 */
public class PromoEntity {
    private int idPromotion;
    private int idPromotionType;
    private double value;

    public int getIdPromotion() {
        return idPromotion;
    }

    public void setIdPromotion(int idPromotion) {
        this.idPromotion = idPromotion;
    }

    public int getIdPromotionType() {
        return idPromotionType;
    }

    public void setIdPromotionType(int idPromotionType) {
        this.idPromotionType = idPromotionType;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
