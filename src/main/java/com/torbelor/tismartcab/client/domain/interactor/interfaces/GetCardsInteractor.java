package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.CardEntity;

import java.util.List;

/**
 * Lists the client's cards; an empty list is reported as onNotHaveCards.
 */
public interface GetCardsInteractor
{
	interface Callback
	{
		void onGetCardsSuccess(List<CardEntity> cards);

		void onNotHaveCards();

		void onGetCardsError(String error);
	}

	void execute(Callback callback);
}
