/*
 * Computes a driver's travel time to the client and reports it to a callback, tagged with the
 * driver ID. execute stores the driver ID, the driver's origin and the client's coordinates, then
 * passes this object to the interactor executor. run uses the given client coordinates when both
 * are present, otherwise the GPS service's display location, and asks the Google repository for
 * the time between the origin and that point. The time may reach the callback as null.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import android.location.Location;
import android.util.Log;

import com.torbelor.tismartcab.client.data.datasource.services.GpsService;
import com.torbelor.tismartcab.client.data.exception.GoogleException;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.EtaDriverInteractor;
import com.torbelor.tismartcab.client.domain.repositories.GoogleRepository;

public class EtaDriverInteractorImpl extends AbstractInteractor implements EtaDriverInteractor {

	private GoogleRepository repository;
	private Callback callback;

	private double latitudeOrigin;
	private double longitudeOrigin;
	/**
	 * Boxed so null can mean the client position is unknown; if either one is null, run switches
	 * to the GPS location.
	 */
	private Double latitudeClient;
	private Double longitudeClient;
	private int idDriver;
	
	public EtaDriverInteractorImpl( InteractorExecutor mInteractorExecutor,
					         		MainThreadExecutor mMainThreadExecutor, GoogleRepository repository ) {
		super( mInteractorExecutor, mMainThreadExecutor );
		this.repository = repository;
	}

	@Override
	public void execute( Callback mCallback, int idDriver, double latitudeOrigin, double longitudeOrigin,
						 Double latitudeClient, Double longitudeClient ) {
		this.callback = mCallback;
		this.idDriver = idDriver;
		this.latitudeOrigin = latitudeOrigin;
		this.longitudeOrigin = longitudeOrigin;
		this.latitudeClient = latitudeClient;
		this.longitudeClient = longitudeClient;
		getInteractorExecutor().run( this );
	}

	@Override
	public void run()
	{
		try 
		{			
			String time = null;
			Location location;
			if(latitudeClient==null || longitudeClient==null)
			{
				// Wait until the GPS service has a location to use
				do{
					// Polls with no pause or limit, so run does not return until
					// getDisplayLocation gives a non-null location.
					location = GpsService.getDisplayLocation();
				}while(location == null);

				time = repository.getDistanceTime( latitudeOrigin, longitudeOrigin,
												   location.getLatitude(), location.getLongitude() );	

				Log.d("eta", "gpsTime -> "+time);
				// A blank time is reported as no time
				if(time==null || time.trim().isEmpty())
				{
					time = null;
				}
			}
			else
			{
				// Unlike the GPS branch, a blank time from this call is passed on unchanged rather
				// than turned into null.
				time = repository.getDistanceTime( latitudeOrigin, longitudeOrigin,
												   latitudeClient, longitudeClient);	
				Log.d("eta", "clientTime -> "+time);
			}

			final String finalTime = time;
			getMainThreadExecutor().execute(new Runnable() {

				@Override
				public void run()
				{
					callback.onEtaDriverSuccess(idDriver, finalTime);
				}
			});
		}
		catch( final GoogleException ex ) 
		{
			getMainThreadExecutor().execute(new Runnable() 
			{

				@Override
				public void run() 
				{
					callback.onEtaDriverError( ex.getMessage() != null ? ex.getMessage() : "" );
				}
			});
		}
	}

}
