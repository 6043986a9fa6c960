/*
 * Repository for the user's network data. Each method fills a request object from its arguments,
 * asks the factory for a REST data store, calls it, and passes the raw response through the mapper
 * to return domain entities. Beyond the injected factory and mapper, nothing is kept between
 * calls, so the methods have no required order. The factory is asked for a store afresh on every
 * call. Nothing here catches MyNetworkException, so any raised during a call reaches the caller
 * unchanged.
 */
package com.torbelor.tismartcab.client.data.repositories;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.MyNetworkDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.NetworkDataStore;
import com.torbelor.tismartcab.client.data.exception.MyNetworkException;
import com.torbelor.tismartcab.client.data.mapper.MyNetworkDataMapper;
import com.torbelor.tismartcab.client.data.model.request.network.GetInfoMyNetworkRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.GetMyNetworkBalanceRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.GetMySettlementDetailRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.GetMySettlementsRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.RequestPayRequestData;
import com.torbelor.tismartcab.client.domain.entities.MyNetworkConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.NetworkBalanceEntity;
import com.torbelor.tismartcab.client.domain.entities.NetworkInfoEntity;
import com.torbelor.tismartcab.client.domain.entities.SettlementDetailEntity;
import com.torbelor.tismartcab.client.domain.entities.SettlementEntity;
import com.torbelor.tismartcab.client.domain.repositories.NetworkRepository;

import java.util.List;

public class NetworkDataRepository implements NetworkRepository {

    /**
     * Every method asks this factory for the REST data store, so no other DataStoreEnum source is
     * reached from this class; the store is used only within the call that created it.
     */
    private final MyNetworkDataStoreFactory myNetworkDataStoreFactory;
    /**
     * Converts data store responses into domain entities; requestPay is the one method that
     * returns nothing and does not use it.
     */
    private final MyNetworkDataMapper myNetworkDataMapper;

    public NetworkDataRepository(MyNetworkDataStoreFactory myNetworkDataStoreFactory, MyNetworkDataMapper myNetworkDataMapper) {
        this.myNetworkDataStoreFactory = myNetworkDataStoreFactory;
        this.myNetworkDataMapper = myNetworkDataMapper;
    }

    @Override
    public NetworkInfoEntity getInfoMyNetwork(String codeNetTaxi, int netTypeUser, boolean withChildren) throws MyNetworkException {
        final NetworkDataStore networkDataStore = this.myNetworkDataStoreFactory.create(DataStoreEnum.REST);
        GetInfoMyNetworkRequestData getInfoMyNetworkRequestData = new GetInfoMyNetworkRequestData();
        getInfoMyNetworkRequestData.setWithChildren(withChildren);
        getInfoMyNetworkRequestData.setNetTypeUser(netTypeUser);
        getInfoMyNetworkRequestData.setCodeNetTaxi(codeNetTaxi);
        // The store's response goes straight into the mapper with no check here, so the mapper
        // must cope with whatever the store returns.
        return this.myNetworkDataMapper.transformGetInfoNetworkResponseToMyNetworkEntity(networkDataStore.getInfoMyNetwork(getInfoMyNetworkRequestData));
    }

    @Override
    public List<SettlementEntity> listMySettlements(String codeNetTaxi, int netTypeUser) throws MyNetworkException {
        final NetworkDataStore networkDataStore = this.myNetworkDataStoreFactory.create(DataStoreEnum.REST);
        GetMySettlementsRequestData getMySettlementsRequestData = new GetMySettlementsRequestData();
        getMySettlementsRequestData.setNetTypeUser(netTypeUser);
        getMySettlementsRequestData.setCodeNetTaxi(codeNetTaxi);
        // The list returned by the store is converted by the mapper into SettlementEntity values;
        // this method adds no filtering or sorting of its own.
        return this.myNetworkDataMapper.transformLstGetMySettlementResultDataToLstSettlementEntity(networkDataStore.listMySettlements(getMySettlementsRequestData));
    }

    @Override
    public List<SettlementDetailEntity> listMySettlementDetail(int idSettlement, int netTypeUser) throws MyNetworkException {
        final NetworkDataStore networkDataStore = this.myNetworkDataStoreFactory.create(DataStoreEnum.REST);
        // Unlike the other lookups, this request carries no network code: the settlement is
        // identified by idSettlement together with netTypeUser only.
        GetMySettlementDetailRequestData getMySettlementDetailRequestData = new GetMySettlementDetailRequestData();
        getMySettlementDetailRequestData.setNetTypeUser(netTypeUser);
        getMySettlementDetailRequestData.setIdSettlement(idSettlement);
        return this.myNetworkDataMapper.transformLstGeMySettlementDetailResultDataToLstSettlementDetailEntity(networkDataStore.getMySettlementDetail(getMySettlementDetailRequestData));
    }

    @Override
    public void requestPay(String firstname, String lastname, int documentType, String documentNumber, String phone, String email, int idPerson, String myNetCode, int userType) throws MyNetworkException {
        final NetworkDataStore networkDataStore = this.myNetworkDataStoreFactory.create(DataStoreEnum.REST);
        RequestPayRequestData requestPayRequestData = new RequestPayRequestData();
        requestPayRequestData.setFirstname(firstname);
        requestPayRequestData.setLastname(lastname);
        requestPayRequestData.setDocumentType(documentType);
        requestPayRequestData.setDocumentNumber(documentNumber);
        requestPayRequestData.setPhone(phone);
        requestPayRequestData.setEmail(email);
        requestPayRequestData.setIdPerson(idPerson);
        requestPayRequestData.setMyNetCode(myNetCode);
        requestPayRequestData.setUserType(userType);
        // All nine arguments are copied one-to-one into the request and nothing comes back, so
        // success is signalled only by the absence of a MyNetworkException.
        networkDataStore.requestPay(requestPayRequestData);
    }

    @Override
    public NetworkBalanceEntity getNetworkBalance(String myNetworkCode) throws MyNetworkException {
        final NetworkDataStore networkDataStore = this.myNetworkDataStoreFactory.create(DataStoreEnum.REST);
        GetMyNetworkBalanceRequestData getMyNetworkBalanceRequestData = new GetMyNetworkBalanceRequestData();
        // The caller's myNetworkCode is sent in the codeNetTaxi field, the same field the info and
        // settlement-list requests use for the network code.
        getMyNetworkBalanceRequestData.setCodeNetTaxi(myNetworkCode);
        return this.myNetworkDataMapper.transformGetNetworkBalanceToNetworkBalanceEntity(networkDataStore.getNetworkBalance(getMyNetworkBalanceRequestData));
    }

    @Override
    public List<MyNetworkConfigurationEntity> getMyNetworkConfiguration() throws MyNetworkException {
        final NetworkDataStore networkDataStore = this.myNetworkDataStoreFactory.create(DataStoreEnum.REST);
        // No arguments are needed because the configuration request carries no user or network
        // code; the mapper turns the returned list into MyNetworkConfigurationEntity values.
        return this.myNetworkDataMapper.transformLstNetworkConfigurationResponseToLstEntity(networkDataStore.getMyNetworkConfiguration());
    }
}
