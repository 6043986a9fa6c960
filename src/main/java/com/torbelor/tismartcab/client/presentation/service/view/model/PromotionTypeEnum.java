package com.torbelor.tismartcab.client.presentation.service.view.model;

/**
 * Promotion kinds keyed by the server's promotion type id: a percentage off or an amount of money.
 */
public enum PromotionTypeEnum {

    PERCENTAGE(1),
    MONEY(2);

    public int id;

    PromotionTypeEnum(int id) {
        this.id = id;
    }

    /**
     * Maps a promotion type id back to its kind; an unknown id returns null.
     */
    public static PromotionTypeEnum getById(int id) {

        for (PromotionTypeEnum promotionType : PromotionTypeEnum.values()) {
            if (promotionType.id == id) {
                return promotionType;
            }
        }

        return null;
    }
}
