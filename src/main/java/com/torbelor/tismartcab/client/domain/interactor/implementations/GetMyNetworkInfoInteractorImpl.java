/*
 * Fetches information for the current account's network and reports it to a callback. execute
 * stores the callback and hands this object to the interactor executor. run reads the network code
 * from ClientApplication's account and queries the network repository with that code, the user
 * type and true. It then posts the resulting entity, or the exception message when a
 * MyNetworkException is thrown.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.MyNetworkException;
import com.torbelor.tismartcab.client.domain.entities.NetworkInfoEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetMyNetworkInfoInteractor;
import com.torbelor.tismartcab.client.domain.repositories.NetworkRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

public class GetMyNetworkInfoInteractorImpl extends AbstractInteractor implements GetMyNetworkInfoInteractor
{

	/**
	 * Value 1, passed as the second argument of getInfoMyNetwork.
	 */
	private final static int    TYPE_USER = 1;
	private              Callback callback;

	private NetworkRepository networkRepository;

	public GetMyNetworkInfoInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, NetworkRepository networkRepository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.networkRepository = networkRepository;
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
			// getAccount() must return an account before run starts; a null account would throw
			// outside the MyNetworkException handler, so no callback would be posted.
			final NetworkInfoEntity infoMyNetwork = networkRepository.getInfoMyNetwork(ClientApplication.getAccount().getMyNetworkCode(),TYPE_USER,true);
			getMainThreadExecutor().execute(new Runnable()
			{

				@Override
				public void run()
				{
					callback.onGetMyNetworkInfoSuccess(infoMyNetwork);
				}
			});
		}
		catch (final MyNetworkException nex)
		{
			nex.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{

				@Override
				public void run()
				{
					callback.onGetMyNetworkInfoError(nex.getMessage());
				}
			});
		}
	}
}
