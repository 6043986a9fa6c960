/*
 * Maps cost line ids to named constants; the ids are neither contiguous nor in declaration order.
 * getEnumById scans all values and returns null for an unknown id, so 2 or 9 gives null.
 */
package com.torbelor.tismartcab.client.presentation.service.view.model;

public enum CostEnum {

    BASE_RATE(1),
    WAITING_TIME(6),
    PASSES(7),
    PARKINGS(8),
    TOTAL(10),
    DISCOUNT(5),
    MONTO_PENALIDAD(12),
    DISCOUNT_TAXIMETRO(13),
    INSURANCE_DELIVERY(14),
    NETWORK_BALANCE_USED(16);

    public int id;

    CostEnum(int id){
        this.id = id;
    }


    public static CostEnum getEnumById(int id){

        for(CostEnum costEnum : CostEnum.values()){
            if(costEnum.id == id){
                return costEnum;
            }
        }

        return null;
    }
}
