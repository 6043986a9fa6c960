package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.RadiusEntity;

import java.util.List;

/**
 * Lists the search-radius options of a client, the active one marked.
 */
public interface RadiusInteractor
{
	interface Callback
	{
		void onRadiusSearchSuccess(List<RadiusEntity> radius);

		void onError(String error);
	}

	void execute(Callback callback, int idClient);
}
