/*
 * Checks whether an account exists through the account repository and calls one of two callbacks.
 * execute stores the callback; run asks the repository and posts the answer through the
 * main-thread executor. There is no error callback, so every run ends in onExistAccount or
 * onNotExistAccount.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ExistAccountInteractor;
import com.torbelor.tismartcab.client.domain.repositories.AccountRepository;

/**
 * Checks off the main thread whether an account is stored. An account that cannot be read counts
 * as no account.
 */
public class ExistAccountInteractorImpl extends AbstractInteractor implements ExistAccountInteractor
{
	private AccountRepository repository;
	private Callback          callback;

	public ExistAccountInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, AccountRepository repository)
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
		// This is set on both paths below, by the repository or by the catch, before the post
		// reads it.
		boolean exist;
		try
		{
			exist = repository.isAccountExist();
		}
		catch (AccountException e)
		{
			e.printStackTrace();
			// After a failure the caller cannot tell it apart from a missing account; the trace
			// above is the only sign.
			exist = false;
		}

		// The anonymous Runnable needs an effectively final variable, and exist is assigned twice,
		// so its value is copied here.
		final boolean finalExist = exist;
		getMainThreadExecutor().execute(new Runnable()
		{
			@Override
			public void run()
			{
				if (finalExist)
				{
					callback.onExistAccount();
				}
				else
				{
					callback.onNotExistAccount();
				}
			}
		});
	}
}
