// Stand-in for Google Play services' location.places: GeoDataApi, autocomplete predictions and place details, both answered from the place list (places.json).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A prediction is a place whose primary or secondary text holds the query (case-insensitive), in
 * the filter's country. Bounds only bias: places inside them come first.
 */
public final class GeoDataApi
{
	/** Status code of a call on a client that is neither connected nor connecting. */
	private static final int API_NOT_CONNECTED = 17;

	GeoDataApi()
	{
	}

	public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(final GoogleApiClient client,
			final String query, final LatLngBounds bounds, final AutocompleteFilter filter)
	{
		return new PendingResult<AutocompletePredictionBuffer>()
		{
			@Override
			public AutocompletePredictionBuffer await()
			{
				if (!client.isConnected() && !client.isConnecting())
				{
					return new AutocompletePredictionBuffer(new Status(API_NOT_CONNECTED), Collections.<AutocompletePrediction>emptyList());
				}
				String needle = query.toLowerCase(Locale.ROOT);
				List<AutocompletePrediction> inside = new ArrayList<>();
				List<AutocompletePrediction> outside = new ArrayList<>();
				for (PlaceList.Entry entry : PlaceList.entries())
				{
					if (filter != null && filter.mCountry != null && !filter.mCountry.equalsIgnoreCase(entry.country))
					{
						continue;
					}
					if (entry.primaryText.toLowerCase(Locale.ROOT).contains(needle)
							|| entry.secondaryText.toLowerCase(Locale.ROOT).contains(needle))
					{
						boolean isInside = bounds != null
								&& entry.latLng.latitude >= bounds.southwest.latitude && entry.latLng.latitude <= bounds.northeast.latitude
								&& entry.latLng.longitude >= bounds.southwest.longitude && entry.latLng.longitude <= bounds.northeast.longitude;
						(isInside ? inside : outside).add(new AutocompletePrediction(entry, query));
					}
				}
				inside.addAll(outside);
				return new AutocompletePredictionBuffer(Status.RESULT_SUCCESS, inside);
			}
		};
	}

	public PendingResult<PlaceBuffer> getPlaceById(final GoogleApiClient client, final String placeId)
	{
		return new PendingResult<PlaceBuffer>()
		{
			@Override
			public PlaceBuffer await()
			{
				if (!client.isConnected() && !client.isConnecting())
				{
					return new PlaceBuffer(new Status(API_NOT_CONNECTED), Collections.<Place>emptyList());
				}
				List<Place> places = new ArrayList<>();
				PlaceList.Entry entry = PlaceList.byId(placeId);
				if (entry != null)
				{
					places.add(new Place(entry));
				}
				return new PlaceBuffer(Status.RESULT_SUCCESS, places);
			}
		};
	}
}
