/*
 * Declares the operations behind the user's network feature: its balance, paged settlements and
 * settlement details, pay requests, network information and configuration entries, all failing
 * with MyNetworkException.
 */
package com.torbelor.tismartcab.client.domain.repositories;

import com.torbelor.tismartcab.client.data.exception.MyNetworkException;
import com.torbelor.tismartcab.client.domain.entities.MyNetworkConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.NetworkBalanceEntity;
import com.torbelor.tismartcab.client.domain.entities.NetworkInfoEntity;
import com.torbelor.tismartcab.client.domain.entities.SettlementDetailEntity;
import com.torbelor.tismartcab.client.domain.entities.SettlementEntity;

import java.util.List;

public interface NetworkRepository {

    NetworkBalanceEntity getNetworkBalance(String code) throws MyNetworkException;

    /**
     * Results are paged by the int page argument and keyed by network code, while
     * listMySettlementDetail is keyed by settlement id instead.
     */
    List<SettlementEntity> listMySettlements(String code, int page) throws MyNetworkException;

    List<SettlementDetailEntity> listMySettlementDetail(int settlementId, int page) throws MyNetworkException;

    /**
     * A pay request sends the network code together with contact, document, city and driver counts
     * in a single call.
     */
    void requestPay(String code, String email, int advise, String reference,
                    String clientPhone, String clientIdentifyDocument, int drivers,
                    String city, int additionalDrivers) throws MyNetworkException;

    NetworkInfoEntity getInfoMyNetwork(String code, int drivers, boolean infoDetail) throws MyNetworkException;

    List<MyNetworkConfigurationEntity> getMyNetworkConfiguration() throws MyNetworkException;
}
