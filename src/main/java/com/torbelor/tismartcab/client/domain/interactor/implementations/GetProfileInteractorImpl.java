/*
 * Fetches the profile through the AccountRepository and posts the result through the main-thread
 * executor. execute records the callback and passes this object to the interactor executor. run
 * makes the call and reports either the entity or the error message.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.domain.entities.ProfileEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetProfileInteractor;
import com.torbelor.tismartcab.client.domain.repositories.AccountRepository;

/**
 * Reads the profile off the main thread and answers on it.
 */
public class GetProfileInteractorImpl extends AbstractInteractor implements GetProfileInteractor
{
	private AccountRepository repository;
	/**
	 * Set by execute and read from the posted Runnables; a later execute replaces it.
	 */
	private Callback          callback;

	public GetProfileInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, AccountRepository repository)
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
			final ProfileEntity profile = repository.getProfile();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// No null check is made, so whatever the repository returns, including null,
					// reaches onGetProfileSuccess.
					callback.onGetProfileSuccess(profile);
				}
			});
		}
		catch (final AccountException e)
		{
			// Only AccountException is caught. The trace is printed, then the message, which may
			// be null, is posted.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onGetProfileError(e.getMessage());
				}
			});
		}
	}
}
