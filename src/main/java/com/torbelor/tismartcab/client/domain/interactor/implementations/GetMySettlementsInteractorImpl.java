/*
 * Lists the settlements of the current account's network and reports them to a callback. execute
 * stores the callback and passes this object to the interactor executor. run reads the network
 * code from ClientApplication's account and asks the network repository for the settlements with
 * that code and the literal 1. It posts the raw list, or, on a MyNetworkException, prints the
 * stack trace and posts the exception message.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.MyNetworkException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetMySettlementsInteractor;
import com.torbelor.tismartcab.client.domain.repositories.NetworkRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.util.List;

public class GetMySettlementsInteractorImpl extends AbstractInteractor implements GetMySettlementsInteractor
{
	private NetworkRepository networkRepository;
	private Callback callback;
	public GetMySettlementsInteractorImpl(InteractorExecutor executor, MainThreadExecutor mainThreadExecutor, NetworkRepository networkRepository)
	{
		super(executor, mainThreadExecutor);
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
			// Requires an account to be set in ClientApplication before run; the list is passed on
			// without copying or checking its elements.
			final List settlementEntities = networkRepository.listMySettlements(ClientApplication.getAccount().getMyNetworkCode(), 1);
			getMainThreadExecutor().execute(new Runnable() 
			{
				@Override
				public void run() 
				{
					callback.onGetMySettlementsSuccess(settlementEntities);
				}
			});
		}
		catch(final MyNetworkException nex)
		{
			nex.printStackTrace();
			getMainThreadExecutor().execute( new Runnable() {
				@Override
				public void run() {
					callback.onGetMySettlementsError(nex.getMessage());
				}
			});
		}
	}
}
