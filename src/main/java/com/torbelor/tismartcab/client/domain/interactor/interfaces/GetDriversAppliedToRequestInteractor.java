/*
 * execute takes one request id. The callback receives a list of DriverEntity, a separate signal
 * when no driver applied, or an error message string.
 */
package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.DriverEntity;

import java.util.List;

/**
 * Lists the drivers who applied to a request.
 */
public interface GetDriversAppliedToRequestInteractor
{
	interface Callback
	{
		void GetDriversAppliedToRequestSuccess(List<DriverEntity> drivers);

		void NoDriversAppliedToRequest();

		void GetDriversAppliedToRequestError(String error);
	}

	void execute(Callback callback, int idRequest);
}
