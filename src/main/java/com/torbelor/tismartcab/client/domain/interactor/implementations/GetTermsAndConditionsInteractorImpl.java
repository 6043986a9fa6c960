/*
 * Fetches the terms text through the AccountRepository and posts it through the main-thread
 * executor. execute stores the callback and passes this object to the interactor executor. run
 * makes the call and reports either the text or the error message.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetTermsAndConditionsInteractor;
import com.torbelor.tismartcab.client.domain.repositories.AccountRepository;

/**
 * Loads the terms and conditions off the main thread and hands the text over on the main thread.
 */
public class GetTermsAndConditionsInteractorImpl extends AbstractInteractor implements GetTermsAndConditionsInteractor
{
	private AccountRepository repository;
	/**
	 * Read inside the posted Runnables; a later execute replaces it.
	 */
	private Callback          callback;

	public GetTermsAndConditionsInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, AccountRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback)
	{
		this.callback = callback;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			final String terms = repository.getTermsAndConditions();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The text is passed unchecked, so a null or empty string still counts as
					// success.
					callback.onGetTermsAndConditionsSuccess(terms);
				}
			});
		}
		catch (AccountException e)
		{
			// Only AccountException is caught. The stack trace goes to standard error before the
			// message is posted.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onGetTermsAndConditionsError(e.getMessage());
				}
			});
		}
	}
}
