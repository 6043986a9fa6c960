/*
 * Shortens a long URL through the ServiceRepository and posts the result through the main-thread
 * executor. execute stores the callback and the URL, then passes this object to the interactor
 * executor. run calls getTinyUrl and reports either the entity or an error with no details.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.domain.entities.TinyUrlEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetTinyUrlInteractor;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;

/**
 * Shortens a URL off the main thread. A failure is reported without a message.
 */
public class GetTinyUrlInteractorImpl extends AbstractInteractor implements GetTinyUrlInteractor
{
	private ServiceRepository repository;
	private Callback          callback;

	/**
	 * Passed unchanged to the repository; a later execute overwrites it.
	 */
	private String longUrl;

	public GetTinyUrlInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, String longUrl)
	{
		this.callback = callback;
		this.longUrl = longUrl;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			final TinyUrlEntity tinyUrl = repository.getTinyUrl(longUrl);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The entity is not checked, so a null result still goes to onGetTinyUrl.
					callback.onGetTinyUrl(tinyUrl);
				}
			});
		}
		catch (ServiceException e)
		{
			// Only ServiceException is caught. The callback receives no message, so the printed
			// trace is the only place in this code where the cause appears.
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onGetTinyUrlError();
				}
			});
		}
	}
}
