package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.DriverEntity;

/**
 * Loads one driver who applied to a request. The request id comes before the driver id.
 */
public interface GetDriverAppliedToRequestInteractor
{
	interface Callback
	{
		void GetDriverAppliedToRequestSuccess(DriverEntity driver);

		void NoDriverAppliedToRequest();

		void GetDriverAppliedToRequestError(String error);
	}

	void execute(Callback callback, int idRequest, int idDriver);
}
