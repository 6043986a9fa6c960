/*
 * Declares the saved-card operations: listing cards, registering one from its raw card fields, and
 * deleting a card or making it the default by its token string, each failing with CardException.
 */
package com.torbelor.tismartcab.client.domain.repositories;

import com.torbelor.tismartcab.client.data.exception.CardException;
import com.torbelor.tismartcab.client.domain.entities.CardEntity;

import java.util.List;

public interface CardRepository {

    List<CardEntity> getCardList() throws CardException;

    void registerCard(String cardNumber, String expirationMonth, String expirationYear, String code, String holder, String document) throws CardException;

    void deleteCard(String token) throws CardException;

    void setDefaultCard(String token) throws CardException;
}
