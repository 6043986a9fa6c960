/*
 * Turns a settlement's per-partner detail rows into one view model for display. The list method
 * walks the rows once and uses isDirect to split them into direct and indirect partner lists. It
 * sums the amounts for each group and the rides across all rows. Each list item is built with the
 * single-row method. The total amount is the sum of the two group totals.
 */
package com.torbelor.tismartcab.client.domain.mapper;

import com.torbelor.tismartcab.client.domain.entities.SettlementDetailEntity;
import com.torbelor.tismartcab.client.presentation.network.model.SettlementDetailPartnerItemVM;
import com.torbelor.tismartcab.client.presentation.network.model.SettlementDetailVM;

import java.util.ArrayList;
import java.util.List;

public class MyNetworkMapper {

    public SettlementDetailVM transformLstSettlementDetailEntityToSettlementDetailVM(List<SettlementDetailEntity> lstSettlementDetailEntity) {
        SettlementDetailVM settlementDetailVM = new SettlementDetailVM();
        List<SettlementDetailPartnerItemVM> lstSettlementDetailPartnerItemVMDirect = new ArrayList<>();
        List<SettlementDetailPartnerItemVM> lstSettlementDetailPartnerItemVMIndirect = new ArrayList<>();

        // The totals start at zero, so an empty list yields two empty partner lists, zero amounts
        // and zero rides.
        double totalAmountDirect = 0;
        double totalAmountIndirect = 0;
        int totalRides = 0;

        for(SettlementDetailEntity settlementDetailEntity : lstSettlementDetailEntity ){
            // Rides are counted for every row, whatever its group. For example, a direct row with
            // 3 rides and an indirect row with 2 rides give 5.
            totalRides += settlementDetailEntity.getTotalRides();
            if(settlementDetailEntity.isDirect()){
                totalAmountDirect += settlementDetailEntity.getAmount();
                // Each row lands in exactly one list, and the lists keep the input order within
                // each group.
                lstSettlementDetailPartnerItemVMDirect.add(transformSettlementDetailEntityToSettlementDetailPartnerItemVM(settlementDetailEntity));
            } else {
                totalAmountIndirect += settlementDetailEntity.getAmount();
                lstSettlementDetailPartnerItemVMIndirect.add(transformSettlementDetailEntityToSettlementDetailPartnerItemVM(settlementDetailEntity));
            }

        }

        settlementDetailVM.setLstProfitPartnersDirect(lstSettlementDetailPartnerItemVMDirect);
        settlementDetailVM.setLstProfitPartnersIndirect(lstSettlementDetailPartnerItemVMIndirect);
        settlementDetailVM.setAmountDirect(totalAmountDirect);
        settlementDetailVM.setAmountIndirect(totalAmountIndirect);
        // For example, direct rows of 10.0 and 5.5 and one indirect row of 4.0 give 15.5 direct,
        // 4.0 indirect and a total of 19.5.
        settlementDetailVM.setAmountTotal(totalAmountDirect + totalAmountIndirect);
        settlementDetailVM.setRides(totalRides);

        return settlementDetailVM;
    }

    public SettlementDetailPartnerItemVM transformSettlementDetailEntityToSettlementDetailPartnerItemVM(SettlementDetailEntity settlementDetailEntity){
        SettlementDetailPartnerItemVM settlementDetailPartnerItemVM = new SettlementDetailPartnerItemVM();
        // The display name is the first and last name joined by one space. Java string
        // concatenation would turn a null part into the text "null".
        settlementDetailPartnerItemVM.setName(settlementDetailEntity.getFirstName() + " " + settlementDetailEntity.getLastName());
        settlementDetailPartnerItemVM.setAmount(settlementDetailEntity.getAmount());
        return settlementDetailPartnerItemVM;
    }
}
