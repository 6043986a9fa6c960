/*
 * Makes a card the default by its token through the CardRepository. execute stores the callback
 * and the token, then passes this object to the interactor executor. run calls setDefaultCard and
 * posts either the token or the error message through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.CardException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.SetDefaultCardInteractor;
import com.torbelor.tismartcab.client.domain.repositories.CardRepository;

/**
 * Makes a card the default one off the main thread; success hands the card's token back.
 */
public class SetDefaultCardInteractorImpl extends AbstractInteractor implements SetDefaultCardInteractor
{
	private CardRepository repository;
	private Callback       callback;

	private String token;

	public SetDefaultCardInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, CardRepository repository)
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
		// Copied to a local before the call, so the repository and the success Runnable use the
		// same value even if a later execute replaces the field before the Runnable runs.
		final String cardToken = token;
		try
		{
			repository.setDefaultCard(cardToken);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onSetDefaultCardSuccess(cardToken);
				}
			});
		}
		catch (CardException e)
		{
			// Only CardException is caught. The error callback gets the message, not the token.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onSetDefaultCardError(e.getMessage());
				}
			});
		}
	}
}
