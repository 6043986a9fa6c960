/*
 * Implements card operations by forwarding each call to a CardDataStore obtained from the factory
 * for the REST source, mapping the card list through CardDataMapper. Registration fills the payer
 * id from the current account in ClientApplication and encrypts the CVV with MyKeystoreProvider
 * before sending.
 */
package com.torbelor.tismartcab.client.data.repositories;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.CardDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.CardDataStore;
import com.torbelor.tismartcab.client.data.exception.CardException;
import com.torbelor.tismartcab.client.data.mapper.CardDataMapper;
import com.torbelor.tismartcab.client.data.model.request.card.RegisterCardRequestData;
import com.torbelor.tismartcab.client.data.util.MyKeystoreProvider;
import com.torbelor.tismartcab.client.domain.entities.CardEntity;
import com.torbelor.tismartcab.client.domain.repositories.CardRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.util.List;

public class CardDataRepository implements CardRepository {
    private final CardDataStoreFactory cardDataStoreFactory;
    private final CardDataMapper cardDataMapper;

    public CardDataRepository(CardDataStoreFactory cardDataStoreFactory,CardDataMapper cardDataMapper)
    {
        this.cardDataStoreFactory=cardDataStoreFactory;
        this.cardDataMapper=cardDataMapper;
    }

    /**
     * Maps the store's list with transformGetCardListDataListToCardEntityList; the repository adds
     * no filtering.
     */
    @Override
    public List<CardEntity> getCardList() throws CardException {
        CardDataStore cardDataStore=cardDataStoreFactory.create(DataStoreEnum.REST);
        return cardDataMapper.transformGetCardListDataListToCardEntityList(cardDataStore.getCardList());
    }

    @Override
    public void deleteCard(String cardToken) throws CardException {
        CardDataStore cardDataStore=cardDataStoreFactory.create(DataStoreEnum.REST);
        cardDataStore.deleteCard(cardToken);
    }

    @Override
    public void setDefaultCard(String cardToken) throws CardException {
        CardDataStore cardDataStore=cardDataStoreFactory.create(DataStoreEnum.REST);
        cardDataStore.setDefaultCard(cardToken);
    }

    /**
     * The userDocument argument is sent as the identification number.
     */
    @Override
    public void registerCard(String name, String paymentMethod, String cardNumber, String expirationDate, String userDocument, String cvv) throws CardException {
        CardDataStore cardDataStore=cardDataStoreFactory.create(DataStoreEnum.REST);
        RegisterCardRequestData registerCardRequestData=new RegisterCardRequestData();
        registerCardRequestData.setPayerId(ClientApplication.getAccount().getAccountId());
        registerCardRequestData.setName(name);
        registerCardRequestData.setPaymentMethod(paymentMethod);
        registerCardRequestData.setCardNumber(cardNumber);
        registerCardRequestData.setExpirationDate(expirationDate);
        registerCardRequestData.setIdentificationNumber(userDocument);
        // Left-pad the CVV with zeros to a 16-character block before encrypting
        cvv = "0000000000000" + cvv;
        try {
            // After the thirteen-zero prefix a three-digit CVV such as 123 is already 16
            // characters and is encrypted as is, while a four-digit CVV such as 1234 gives 17 and
            // substring(1) drops one leading zero to reach 16; any other length also loses just
            // one character.
            registerCardRequestData.setCvv(MyKeystoreProvider.encrypt(cvv.length() != 16 ? cvv.substring(1) : cvv));
        } catch (Exception e) {
            e.printStackTrace();
            throw new CardException("No se pudo registrar su tarjeta");
        }

        cardDataStore.registerCard(registerCardRequestData);
    }


}
