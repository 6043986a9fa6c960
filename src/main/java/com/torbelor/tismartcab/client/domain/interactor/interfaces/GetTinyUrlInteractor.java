package com.torbelor.tismartcab.client.domain.interactor.interfaces;

import com.torbelor.tismartcab.client.domain.entities.TinyUrlEntity;

/**
 * Shortens a URL. The error carries no message, so the caller falls back to the long URL.
 */
public interface GetTinyUrlInteractor
{
	interface Callback
	{
		void onGetTinyUrl(TinyUrlEntity tinyUrl);

		void onGetTinyUrlError();
	}

	void execute(Callback callback, String longUrl);
}
