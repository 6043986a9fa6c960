/*
 * Estimates a reference fare for a trip between two coordinates and reports it to a callback.
 * execute copies the coordinates and the service type and vehicle IDs into fields, then passes
 * this object to the interactor executor. run reads those fields back, asks the Google repository
 * for the route's distance and duration, converts them, and asks the service repository for the
 * price. It saves the formatted price in shared preferences and posts the price. A null route
 * result or either repository exception ends in an error callback with an empty message.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import android.util.Log;

import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.exception.GoogleException;
import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.data.model.response.google.data.ElementsMatrix;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.DistanceMatrixInteractor;
import com.torbelor.tismartcab.client.domain.repositories.GoogleRepository;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

public class DistanceMatrixInteractorImpl extends AbstractInteractor implements DistanceMatrixInteractor {

 
    private Callback callback;

    private GoogleRepository googleRepository;

    private ServiceRepository repository;

    private Double latitudeOrigin;
    private Double longitudeOrigin;
    private Double latitudeDestiny;
    private Double longitudeDestiny;

    /**
     * Passed to the price lookup with vehicle first and service type second, the reverse of
     * execute's parameter order.
     */
    private int serviceTypeID, vehicleID;

    public DistanceMatrixInteractorImpl(InteractorExecutor InteractorExecutor, MainThreadExecutor mainThreadExecutor, ServiceRepository repository
                                            , GoogleRepository googleRepository) {
        super(InteractorExecutor, mainThreadExecutor);
       this.repository = repository;
        this.googleRepository = googleRepository;
    }

	@Override
	public void execute(Callback callback, Double latitudeOrigin, Double longitudeOrigin, Double latitudeDestiny, Double longitudeDestiny, int serviceTypeID,int vehicleID)
	{
		this.callback = callback;
		this.latitudeOrigin = latitudeOrigin;
		this.longitudeOrigin = longitudeOrigin;
		this.latitudeDestiny = latitudeDestiny;
		this.longitudeDestiny = longitudeDestiny;
		this.serviceTypeID = serviceTypeID;
		this.vehicleID = vehicleID;
		getInteractorExecutor().run(this);
	}

	@Override
	public void run()
	{
		try
		{
			Double precio = null;
			Log.d("DATOS_IDS: ", vehicleID+" "+serviceTypeID);	
			ElementsMatrix.Elements elements = googleRepository.getDistanceMatrix(latitudeOrigin, longitudeOrigin, latitudeDestiny, longitudeDestiny);
			if(elements!=null)
			{
				// The divisions give the kilometre and minute figures the names describe: a
				// distance value of 12500 becomes 12.5 and a duration value of 900 becomes 15.0.
				final Double distanceKM = elements.getDistance().getValue() / 1000.0;
				final Double durationMIN =  elements.getDuration().getValue() / 60.0;
				Log.d("DATOS_GOOGLE: ", distanceKM+" "+durationMIN);
				precio = repository.getReferencialPriceTaximetro(distanceKM, durationMIN, vehicleID, serviceTypeID);
				// %.2f follows the default locale, so a comma-decimal locale turns 8.5 into
				// "8,50"; the replace makes it "8.50" in every locale.
				String precioFormatted = String.format("%.2f", precio).replace(",", ".");
				ShareAppPreferences.getInstance(ClientApplication.context).setReferentialPrice(precioFormatted);
				
				// precio is assigned twice, so it is not effectively final and the anonymous
				// Runnable cannot capture it; this final copy can be captured.
				final Double precioFinal = precio;	
				getMainThreadExecutor().execute(new Runnable()
				{
					@Override
					public void run()
					{
						callback.onDistanceMatrixSuccess(precioFinal);
					}
				});
			}
			else
			{
				getMainThreadExecutor().execute(new Runnable()
				{
					@Override
					public void run()
					{
						callback.onDistanceMatrixrError("");
					}
				});
			}
		}
		catch (GoogleException e)
		{
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onDistanceMatrixrError("");
				}
			});
		}		
		catch (ServiceException e)
		{
			getMainThreadExecutor().execute(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onDistanceMatrixrError("");
				}
			});
			
		}		
	}
}
