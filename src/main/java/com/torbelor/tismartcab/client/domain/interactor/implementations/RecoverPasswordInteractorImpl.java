/*
 * Sends a password recovery request for an email through the AccountRepository. execute stores the
 * callback and the email, then passes this object to the interactor executor. run makes the call
 * and posts either a success with no data or the error message through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RecoverPasswordInteractor;
import com.torbelor.tismartcab.client.domain.repositories.AccountRepository;

/**
 * Asks for a new password off the main thread and reports the outcome on the main thread.
 */
public class RecoverPasswordInteractorImpl extends AbstractInteractor implements RecoverPasswordInteractor
{
	private AccountRepository repository;
	private Callback          callback;

	/**
	 * Passed unchanged, with no format check made here; a later execute overwrites it.
	 */
	private String email;

	public RecoverPasswordInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, AccountRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, String email)
	{
		this.callback = callback;
		this.email = email;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			repository.recoverPassword(email);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// Reached only when recoverPassword returned without throwing.
					callback.onRecoverPasswordSuccess();
				}
			});
		}
		catch (AccountException e)
		{
			// Only AccountException is caught. The trace is printed and the message, which may be
			// null, goes to the error callback.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onRecoverPasswordError(e.getMessage());
				}
			});
		}
	}
}
