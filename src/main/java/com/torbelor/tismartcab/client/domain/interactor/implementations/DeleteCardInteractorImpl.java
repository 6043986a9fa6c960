/*
 * Deletes a stored card by its token through the card repository and reports the outcome. execute
 * saves the callback and token; run calls the repository and posts success or failure through the
 * main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.CardException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.DeleteCardInteractor;
import com.torbelor.tismartcab.client.domain.repositories.CardRepository;

/**
 * Deletes a card off the main thread; success hands the card's token back.
 */
public class DeleteCardInteractorImpl extends AbstractInteractor implements DeleteCardInteractor
{
	private CardRepository repository;
	private Callback       callback;

	private String token;

	public DeleteCardInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, CardRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, String token)
	{
		this.callback = callback;
		this.token = token;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		// Taking the token into a final local lets the Runnable capture it, and it ensures that
		// the token reported to onDeleteCardSuccess is the one deleted, even if a later execute
		// changes the field first.
		final String cardToken = token;
		try
		{
			repository.deleteCard(cardToken);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The token is handed back so the caller can tell which card to remove from
					// its own list.
					callback.onDeleteCardSuccess(cardToken);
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
					// The CardException message is passed on as it stands; the caller has no token
					// here to tell which card failed.
					callback.onDeleteCardError(e.getMessage());
				}
			});
		}
	}
}
