/*
 * Loads the client's saved cards from the card repository and sends one of three callbacks.
 * execute stores the callback; run fetches the list and, through the main-thread executor, reports
 * an error, no cards, or the cards.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.CardException;
import com.torbelor.tismartcab.client.domain.entities.CardEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetCardsInteractor;
import com.torbelor.tismartcab.client.domain.repositories.CardRepository;

import java.util.List;

/**
 * Loads the client's cards off the main thread. No list or an empty one is reported as
 * onNotHaveCards.
 */
public class GetCardsInteractorImpl extends AbstractInteractor implements GetCardsInteractor
{
	private CardRepository repository;
	private Callback       callback;

	public GetCardsInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, CardRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback)
	{
		this.callback = callback;
		// Only the callback is stored, so the latest execute chooses who receives the result.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// The null and empty checks are done inside the posted Runnable, after the handoff to
			// the main-thread executor.
			final List<CardEntity> cards = repository.getCardList();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// For example, both null and an empty list call onNotHaveCards, while a list
					// with one card calls onGetCardsSuccess.
					if (cards == null || cards.isEmpty())
					{
						callback.onNotHaveCards();
					}
					else
					{
						callback.onGetCardsSuccess(cards);
					}
				}
			});
		}
		catch (CardException e)
		{
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The CardException message is passed on as it stands.
					callback.onGetCardsError(e.getMessage());
				}
			});
		}
	}
}
