/*
 * Charges a promotion by id through the promotion repository and reports the outcome. execute
 * stores the callback and promotion id in fields and hands this object to the interactor executor;
 * run calls the repository and posts one of three callbacks through the main-thread executor.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.PromoException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ConfirmPromotionInteractor;
import com.torbelor.tismartcab.client.domain.repositories.PromoRepository;

/**
 * Charges a promotion to the client. The server's result above 0 confirms the charge; 0 or less
 * is reported as onConfirmPromotionError, and a failure with its message as onError.
 */
public class ConfirmPromotionInteractorImpl extends AbstractInteractor implements ConfirmPromotionInteractor
{
	private PromoRepository repository;
	private Callback        callback;

	private int idPromotion;

	public ConfirmPromotionInteractorImpl(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, PromoRepository repository)
	{
		super(interactorExecutor, mainThreadExecutor);
		this.repository = repository;
	}

	@Override
	public void execute(Callback callback, int idPromotion)
	{
		this.callback = callback;
		this.idPromotion = idPromotion;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			// The int result is copied into a final local so the posted Runnable can read it after
			// run has moved on.
			final int result = repository.chargePromotionClient(idPromotion);
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					// For example, a result of 1 calls onConfirmPromotionSuccess, while 0 or -1
					// calls onConfirmPromotionError, which carries no message.
					if (result > 0)
					{
						callback.onConfirmPromotionSuccess();
					}
					else
					{
						callback.onConfirmPromotionError();
					}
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
					// Only this path carries text, namely the PromoException message.
					callback.onError(e.getMessage());
				}
			});
		}
	}
}
