/*
 * Declares the operations on the user's network: its information, its balance, the list of
 * settlements, the detail of a settlement, the network configuration, and a payment request. Every
 * method except getMyNetworkConfiguration takes its own request object. Every method reports
 * failure with MyNetworkException. MyNetworkDataStoreFactory supplies the REST implementation.
 */
package com.torbelor.tismartcab.client.data.datasource.factory.interfaces;

import com.torbelor.tismartcab.client.data.exception.MyNetworkException;
import com.torbelor.tismartcab.client.data.model.request.network.GetInfoMyNetworkRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.GetMyNetworkBalanceRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.GetMySettlementDetailRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.GetMySettlementsRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.RequestPayRequestData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetInfoMyNetworkResultData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetMyNetworkConfigurationResultData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetMySettlementDetailResultData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetMySettlementResultData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetNetworkBalanceResultData;

import java.util.List;

public interface NetworkDataStore {

    GetInfoMyNetworkResultData getInfoMyNetwork(GetInfoMyNetworkRequestData getInfoMyNetworkRequestData) throws MyNetworkException;

    GetNetworkBalanceResultData getNetworkBalance(GetMyNetworkBalanceRequestData getMyNetworkBalanceRequestData) throws MyNetworkException;

    /**
     * Settlements come back as a list of result entries built from the request's criteria.
     */
    List<GetMySettlementResultData> listMySettlements(GetMySettlementsRequestData getMySettlementsRequestData) throws MyNetworkException;

    /**
     * The detail also comes back as a list, not as a single object.
     */
    List<GetMySettlementDetailResultData> getMySettlementDetail(GetMySettlementDetailRequestData getMySettlementDetailRequestData) throws MyNetworkException;

    /**
     * The only method here with no request argument.
     */
    List<GetMyNetworkConfigurationResultData> getMyNetworkConfiguration() throws MyNetworkException;

    /**
     * Returns nothing. Success means returning without MyNetworkException.
     */
    void requestPay(RequestPayRequestData requestPayRequestData) throws MyNetworkException;
}
