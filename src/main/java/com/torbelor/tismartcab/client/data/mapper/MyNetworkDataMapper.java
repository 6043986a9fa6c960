/*
 * Converts network response objects into domain entities: the member's own network info with its
 * child partners, settlements and their details, balance, and configuration items. Each
 * single-object transform reads its argument with no null check. Each list transform returns an
 * empty list for null or empty input. The partner, settlement and settlement-detail lists are
 * mapped item by item through the matching single-object transform, while configuration items are
 * mapped inline. The network-info transform builds on the partner list transform, and settlement
 * dates are parsed with one shared pattern.
 */
package com.torbelor.tismartcab.client.data.mapper;

import com.torbelor.tismartcab.client.data.model.response.network.data.GetInfoMyNetworkResultData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetInfoNetworkChildResultData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetMyNetworkConfigurationResultData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetMySettlementDetailResultData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetMySettlementResultData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetNetworkBalanceResultData;
import com.torbelor.tismartcab.client.domain.entities.MyNetworkConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.NetworkBalanceEntity;
import com.torbelor.tismartcab.client.domain.entities.NetworkInfoEntity;
import com.torbelor.tismartcab.client.domain.entities.NetworkPartnerEntity;
import com.torbelor.tismartcab.client.domain.entities.SettlementDetailEntity;
import com.torbelor.tismartcab.client.domain.entities.SettlementEntity;
import com.torbelor.tismartcab.client.presentation.utils.DateConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state apart from the date pattern constant, so one instance can serve all calls.
 */
public class MyNetworkDataMapper {

    /**
     * Pattern for settlement start and end dates: a four-digit year, then two-digit month and day,
     * separated by dashes. It is public and static, so it can be read without an instance.
     */
    public static final String SETTLEMENT_ITEM_DATE_FORMAT = "yyyy-MM-dd";


    /**
     * Input must not be null, since its getters are called directly. Identity, contact, document
     * and totals are copied, and the children list becomes a list of partner entities.
     */
    public NetworkInfoEntity transformGetInfoNetworkResponseToMyNetworkEntity(GetInfoMyNetworkResultData getInfoMyNetworkResultData) {
        NetworkInfoEntity networkInfoEntity = new NetworkInfoEntity();
        networkInfoEntity.setMyNetworkCode(getInfoMyNetworkResultData.getCodeNetTaxi());
        networkInfoEntity.setFirstname(getInfoMyNetworkResultData.getFirstName());
        networkInfoEntity.setLastname(getInfoMyNetworkResultData.getLastName());
        networkInfoEntity.setFullname(getInfoMyNetworkResultData.getFullname());
        networkInfoEntity.setTotalPay(getInfoMyNetworkResultData.getTotalPay());
        networkInfoEntity.setTotalRide(getInfoMyNetworkResultData.getTotalRides());
        networkInfoEntity.setCanCharge(getInfoMyNetworkResultData.isCanCharge());
        networkInfoEntity.setHasSettlements(getInfoMyNetworkResultData.isHasSettlements());
        networkInfoEntity.setEmail(getInfoMyNetworkResultData.getEmail());
        networkInfoEntity.setPhone(getInfoMyNetworkResultData.getCellphone());
        networkInfoEntity.setDocumentType(getInfoMyNetworkResultData.getIdDocumentType());
        networkInfoEntity.setDocumentNumber(getInfoMyNetworkResultData.getDocument());
        // Going through the list transform means a null children list gives an empty partner list,
        // never null.
        networkInfoEntity.setMyNetworkPartnerList(transformGetInfoNetworkChildResponseLstToMyNetworkPartnerEntityLst(getInfoMyNetworkResultData.getChildren()));
        return networkInfoEntity;
    }

    /**
     * Keeps input order and returns a new empty list rather than null, so callers can iterate
     * without checks.
     */
    public List<NetworkPartnerEntity> transformGetInfoNetworkChildResponseLstToMyNetworkPartnerEntityLst(List<GetInfoNetworkChildResultData> lstGetInfoNetworkChildResultData) {
        List<NetworkPartnerEntity> lstNetworkPartnerEntity = new ArrayList<>();
        if (lstGetInfoNetworkChildResultData == null || lstGetInfoNetworkChildResultData.isEmpty()) return lstNetworkPartnerEntity;

        for (GetInfoNetworkChildResultData item : lstGetInfoNetworkChildResultData) {
            // Each child goes through the single-item transform, so a null element would fail
            // there when its getters are called.
            lstNetworkPartnerEntity.add(transformGetInfoNetworkChildResponseToMyNetworkPartnerEntity(item));
        }
        return lstNetworkPartnerEntity;
    }

    /**
     * Besides copying fields, it derives a total summary. The hierarchy node count comes from the
     * contributors-from-parent field.
     */
    public NetworkPartnerEntity transformGetInfoNetworkChildResponseToMyNetworkPartnerEntity(GetInfoNetworkChildResultData getInfoNetworkchildResultData) {
        NetworkPartnerEntity networkPartnerEntity = new NetworkPartnerEntity();
        networkPartnerEntity.setFirstname(getInfoNetworkchildResultData.getFirstName());
        networkPartnerEntity.setLastname(getInfoNetworkchildResultData.getLastName());
        networkPartnerEntity.setFullname(getInfoNetworkchildResultData.getFullname());
        networkPartnerEntity.setEmail(getInfoNetworkchildResultData.getEmail());
        networkPartnerEntity.setPhoneNumber(getInfoNetworkchildResultData.getPhoneNumber());
        networkPartnerEntity.setTotalPay(getInfoNetworkchildResultData.getTotalPay());
        networkPartnerEntity.setTotalRide(getInfoNetworkchildResultData.getTotalRides());
        networkPartnerEntity.setTotalAportToParent(getInfoNetworkchildResultData.getTotalAportToParent());
        networkPartnerEntity.setTotalRidesToParent(getInfoNetworkchildResultData.getTotalRidesToParent());
        networkPartnerEntity.setTotalHierarchyNodes(getInfoNetworkchildResultData.getTotalHierarchyNodesContributorsFromParent());
        // Total summary is the partner's own total pay plus what they contributed to the parent;
        // for example, 120 paid and 30 contributed give 150.
        networkPartnerEntity.setTotalSummary(getInfoNetworkchildResultData.getTotalPay() + getInfoNetworkchildResultData.getTotalAportToParent());
        return networkPartnerEntity;
    }

    /**
     * Maps one settlement: the document ID becomes the entity ID, and both date strings are
     * converted through DateConverter with SETTLEMENT_ITEM_DATE_FORMAT.
     */
    public SettlementEntity transformGetMySettlementResultDataToSettlementEntity(GetMySettlementResultData getMySettlementResultData) {
        SettlementEntity settlementEntity = new SettlementEntity();
        settlementEntity.setId(getMySettlementResultData.getIdDocument());
        settlementEntity.setAmount(getMySettlementResultData.getAmount());
        settlementEntity.setStartDate(DateConverter.toDateWithFormat(getMySettlementResultData.getInitialDateSettlement(), SETTLEMENT_ITEM_DATE_FORMAT));
        settlementEntity.setEndDate(DateConverter.toDateWithFormat(getMySettlementResultData.getFinalDateSettlement(), SETTLEMENT_ITEM_DATE_FORMAT));
        return settlementEntity;
    }

    /**
     * Null or empty input gives a new empty list; otherwise there is one settlement entity per
     * item, in input order.
     */
    public List<SettlementEntity> transformLstGetMySettlementResultDataToLstSettlementEntity(List<GetMySettlementResultData> lstSettlementResultData) {
        List<SettlementEntity> lstSettlementEntity = new ArrayList<>();
        if (lstSettlementResultData == null || lstSettlementResultData.isEmpty()) return lstSettlementEntity;

        for (GetMySettlementResultData item : lstSettlementResultData) {
            lstSettlementEntity.add(transformGetMySettlementResultDataToSettlementEntity(item));
        }
        return lstSettlementEntity;
    }

    /**
     * Copies a settlement detail field by field, including the direct flag and the ride count,
     * with no derived values.
     */
    public SettlementDetailEntity transformGetMySettlementDetailResultDataToSettlementDetailEntity(GetMySettlementDetailResultData getMySettlementDetailResultData) {
        SettlementDetailEntity settlementDetailEntity = new SettlementDetailEntity();
        settlementDetailEntity.setAmount(getMySettlementDetailResultData.getAmount());
        settlementDetailEntity.setDirect(getMySettlementDetailResultData.isDirect());
        settlementDetailEntity.setFirstName(getMySettlementDetailResultData.getFirstName());
        settlementDetailEntity.setLastName(getMySettlementDetailResultData.getLastName());
        settlementDetailEntity.setIdDocument(getMySettlementDetailResultData.getIdDocument());
        settlementDetailEntity.setIdMyNetUser(getMySettlementDetailResultData.getIdMyNetUser());
        settlementDetailEntity.setIdPerson(getMySettlementDetailResultData.getIdPerson());
        settlementDetailEntity.setTotalRides(getMySettlementDetailResultData.getTotalRides());
        return settlementDetailEntity;
    }

    /**
     * Follows the same empty-list rule as the other list transforms; each item goes through the
     * single detail transform.
     */
    public List<SettlementDetailEntity> transformLstGeMySettlementDetailResultDataToLstSettlementDetailEntity(List<GetMySettlementDetailResultData> lstGetMySettlementDetailResultData) {
        List<SettlementDetailEntity> lstSettlementDetailResultData = new ArrayList<>();
        if (lstGetMySettlementDetailResultData == null || lstGetMySettlementDetailResultData.isEmpty())
            return lstSettlementDetailResultData;

        for (GetMySettlementDetailResultData item : lstGetMySettlementDetailResultData) {
            lstSettlementDetailResultData.add(transformGetMySettlementDetailResultDataToSettlementDetailEntity(item));
        }
        return lstSettlementDetailResultData;
    }

    public NetworkBalanceEntity transformGetNetworkBalanceToNetworkBalanceEntity(GetNetworkBalanceResultData getNetworkBalanceResultData) {
        // Constructor arguments are positional: balance, then minimum amount, then the can-pay
        // flag.
        return new NetworkBalanceEntity(getNetworkBalanceResultData.getBalance(), getNetworkBalanceResultData.getMinAmount(), getNetworkBalanceResultData.isCanPay());
    }

    /**
     * Builds configuration entities inline from ID, description and value; null or empty input
     * gives an empty list.
     */
    public List<MyNetworkConfigurationEntity> transformLstNetworkConfigurationResponseToLstEntity(List<GetMyNetworkConfigurationResultData> lstNetworkConfigurationResultData) {
        List<MyNetworkConfigurationEntity> lstMyNetworkConfigurationEntity = new ArrayList<>();
        if (lstNetworkConfigurationResultData==null || lstNetworkConfigurationResultData.isEmpty()) return lstMyNetworkConfigurationEntity;

        for (GetMyNetworkConfigurationResultData item : lstNetworkConfigurationResultData) {
            MyNetworkConfigurationEntity myNetworkConfigurationEntity = new MyNetworkConfigurationEntity();
            // The configuration's own ID field becomes the entity's ID.
            myNetworkConfigurationEntity.setId(item.getIdConfiguration());
            myNetworkConfigurationEntity.setDescription(item.getDescription());
            myNetworkConfigurationEntity.setValue(item.getValue());
            lstMyNetworkConfigurationEntity.add(myNetworkConfigurationEntity);
        }
        return lstMyNetworkConfigurationEntity;

    }
}
