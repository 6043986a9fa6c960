package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.CostEntity;

import java.util.List;

/**
 * Loads the cost rows of a finished service.
 */
public interface GetCostsInteractor
{
	interface Callback
	{
		void onGetCostsSuccess(List<CostEntity> costs);

		void onGetCostsError(String error);
	}

	void execute(Callback callback, int idService);
}
