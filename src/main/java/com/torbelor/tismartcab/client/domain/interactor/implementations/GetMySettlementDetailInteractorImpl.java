/*
 * Loads the detail lines of one settlement, turns them into a view model and reports it to a
 * callback. execute stores the callback and the settlement ID, then passes this object to the
 * interactor executor. run lists the detail entries from the network repository, maps the list
 * into a SettlementDetailVM with the mapper, and posts it. On a MyNetworkException it posts the
 * exception message instead.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.MyNetworkException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetMySettlementDetailInteractor;
import com.torbelor.tismartcab.client.domain.mapper.MyNetworkMapper;
import com.torbelor.tismartcab.client.domain.repositories.NetworkRepository;
import com.torbelor.tismartcab.client.presentation.network.model.SettlementDetailVM;

public class GetMySettlementDetailInteractorImpl extends AbstractInteractor implements GetMySettlementDetailInteractor
{
	private NetworkRepository networkRepository;
	private Callback callback;
	private int idSettlement;
	private MyNetworkMapper mapper;
	public GetMySettlementDetailInteractorImpl(InteractorExecutor executor, MainThreadExecutor mainThreadExecutor, NetworkRepository networkRepository)
	{
		super(executor, mainThreadExecutor);
		this.networkRepository = networkRepository;
		// One mapper is created per interactor and reused on every run.
		mapper = new MyNetworkMapper();
	}
	
	@Override
	public void execute(Callback callback, int idSettlement)
	{
		this.callback = callback;
		this.idSettlement = idSettlement;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{

		try {
			// Mapping happens inside run, before the post, so the main-thread callback receives
			// only the finished view model; the literal 1 is passed as the second argument of
			// listMySettlementDetail.
			final SettlementDetailVM settlementDetailVM = mapper.transformLstSettlementDetailEntityToSettlementDetailVM(networkRepository.listMySettlementDetail(idSettlement, 1));
			getMainThreadExecutor().execute(new Runnable() {
				@Override
				public void run() {
					callback.onGetMySettlementDetailSuccess(settlementDetailVM);
				}
			});
		}
		catch(final MyNetworkException nex) {
			nex.printStackTrace();
			getMainThreadExecutor().execute( new Runnable() {
				@Override
				public void run() {
					callback.onGetMySettlementDetailError(nex.getMessage());
				}
			});
		}
	}
}
