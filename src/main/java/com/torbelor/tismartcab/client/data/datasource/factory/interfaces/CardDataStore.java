/*
 * Card operations of the client. Cards are listed as result data, deleted or made default by their
 * token id, and registered from a request object. Each call can fail with CardException.
 */
package com.torbelor.tismartcab.client.data.datasource.factory.interfaces;

import com.torbelor.tismartcab.client.data.exception.CardException;
import com.torbelor.tismartcab.client.data.model.request.card.RegisterCardRequestData;
import com.torbelor.tismartcab.client.data.model.response.card.data.GetCardListResultData;

import java.util.List;

public interface CardDataStore {

    List<GetCardListResultData> getCardList() throws CardException;

    void deleteCard(String tokenId) throws CardException;

    void setDefaultCard(String tokenId) throws CardException;

    void registerCard(RegisterCardRequestData requestData) throws CardException;
}
