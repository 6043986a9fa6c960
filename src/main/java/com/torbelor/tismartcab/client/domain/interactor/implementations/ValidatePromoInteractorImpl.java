/*
 * execute stores the callback and code, then passes this object to the interactor executor. run
 * makes up to two repository calls in order: getValidatePromotion first, then getPromotion only
 * for a positive id. When the repository throws no other exception type, run ends in one of three
 * callbacks, each posted through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.PromoException;
import com.torbelor.tismartcab.client.domain.entities.PromoEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ValidatePromoInteractor;
import com.torbelor.tismartcab.client.domain.repositories.PromoRepository;

/**
 * Validates a promotion code for the client, then loads the promotion whose id the validation
 * returns. An id of 0 or less means the code is not valid.
 */
public class ValidatePromoInteractorImpl extends AbstractInteractor implements ValidatePromoInteractor
{
	private PromoRepository repository;
	private Callback        callback;

	private String promoCode;

	public ValidatePromoInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, PromoRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, String promoCode)
	{
		this.callback = callback;
		this.promoCode = promoCode;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// Any PromoException from this call or from getPromotion goes to the catch block and
			// reaches the callback as onError with its message.
			int idPromotion = repository.getValidatePromotion(promoCode);
			if (idPromotion <= 0)
			{
				getMainThreadExecutor().execute(new Runnable()
				{
					@Override
					public void run()
					{
						callback.onPromoCodeNotValid();
					}
				});
				// Returning here means getPromotion never sees a non-positive id, and only one
				// callback is posted. For example, an id of 0 gives onPromoCodeNotValid alone.
				return;
			}

			// Declared final so the anonymous Runnable below can capture it.
			final PromoEntity promo = repository.getPromotion(idPromotion);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onValidatePromoSuccess(promo);
				}
			});
		}
		catch (PromoException e)
		{
			e.printStackTrace();
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onError(e.getMessage());
				}
			});
		}
	}
}
