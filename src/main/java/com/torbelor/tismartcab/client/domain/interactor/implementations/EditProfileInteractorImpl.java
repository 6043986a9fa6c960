/*
 * Updates the client's name, phone and pin through the account repository and reports whether it
 * worked. execute stores the callback and the four strings; run sends them to the repository and
 * posts the result through the main-thread executor. Any of the strings may be null here, since
 * none is checked before the call.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.EditProfileInteractor;
import com.torbelor.tismartcab.client.domain.repositories.AccountRepository;

/**
 * Saves the profile fields off the main thread. No photo is sent; the repository fills the email
 * from the signed-in account.
 */
public class EditProfileInteractorImpl extends AbstractInteractor implements EditProfileInteractor
{
	private AccountRepository repository;
	private Callback          callback;

	private String firstName;
	private String lastName;
	private String cellPhone;
	private String pin;

	public EditProfileInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, AccountRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, String firstName, String lastName, String cellPhone, String pin)
	{
		this.callback = callback;
		this.firstName = firstName;
		this.lastName = lastName;
		this.cellPhone = cellPhone;
		this.pin = pin;
		// The four values are read later by run, so a second execute before that replaces all of
		// them together.
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// AccountDataRepository takes (firstName, lastName, cellPhone, urlPhoto, pin).
			repository.editProfile(firstName, lastName, cellPhone, null, pin);
			// Success is posted only when editProfile returns without an AccountException.
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onEditProfileSuccess();
				}
			});
		}
		catch (AccountException e)
		{
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The AccountException message is passed on, so the wording of a failed save
					// comes from the data layer.
					callback.onEditProfileError(e.getMessage());
				}
			});
		}
	}
}
