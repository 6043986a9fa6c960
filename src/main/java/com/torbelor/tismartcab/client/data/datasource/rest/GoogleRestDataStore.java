/*
 * Queries Google Maps web services for travel time, reverse-geocoded address, place search and
 * distance matrix, each through a Retrofit interface obtained from GoogleApiClient for the base
 * url given to the constructor. Every method picks one of two request forms. When
 * ClientApplication.context exists and BuildConfig.ENABLE_GOOGLE_API_KEY is true, it forces the
 * url to https and adds the key read from the map_app_id string resource; otherwise it calls the
 * url as given, without a key. Calls run synchronously. A transport failure becomes a
 * GoogleException with a fixed connectivity message, and a non-200 status becomes a general
 * message ending in the code.
 */
package com.torbelor.tismartcab.client.data.datasource.rest;

import com.torbelor.tismartcab.client.BuildConfig;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.GoogleDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.api.GoogleApiClient;
import com.torbelor.tismartcab.client.data.exception.GoogleException;
import com.torbelor.tismartcab.client.data.model.response.google.DistanceMatrixResponse;
import com.torbelor.tismartcab.client.data.model.response.google.DistanceTimeResponse;
import com.torbelor.tismartcab.client.data.model.response.google.PlacesResponse;
import com.torbelor.tismartcab.client.data.model.response.google.ReferenceAddressResponse;
import com.torbelor.tismartcab.client.data.model.response.google.data.ElementsMatrix;
import com.torbelor.tismartcab.client.data.model.response.google.data.PlaceResultData;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class GoogleRestDataStore implements GoogleDataStore {

    /**
     * Base url of the Google service, set once and passed to GoogleApiClient.getGoogleApiClient on
     * every call.
     */
    private final String url;
    public GoogleRestDataStore(String url) {
        this.url = url;
    }

    @Override
    public double getDistanceTime(double lat_origin, double lon_origin, double lat_destination, double lon_destination) throws GoogleException {

        Response<DistanceTimeResponse> callResponse;

        try {

            // The context is checked first because the key is read through its resources; without
            // a context, or with the flag off, the keyless form below is used.
            if(ClientApplication.context != null && BuildConfig.ENABLE_GOOGLE_API_KEY) {
                callResponse = GoogleApiClient.getGoogleApiClient(url.replace("https", "http")
                        .replace("http", "https"))
                        .getDistanceTime(lat_origin + "," + lon_origin, lat_destination + "," + lon_destination
                                , "now", "best_guess", ClientApplication.context.getResources()
                                        .getString(R.string.map_app_id))
                        .execute();
            } else {
                // Keyless form: the same arguments without the key, sent to the url unchanged.
                callResponse = GoogleApiClient.getGoogleApiClient(url)
                        .getDistanceTime(lat_origin + "," + lon_origin, lat_destination + "," + lon_destination
                                , "now", "best_guess").execute();
            }



            if (callResponse.code() == 200) {

                try {
                    // Reads the duration value of the first leg of the first route. When the reply
                    // has no routes or no legs, the IndexOutOfBoundsException is caught and 0.0 is
                    // returned, so callers see no route the same way as a zero duration.
                    return callResponse.body().getRoutes().get(0).getLegs().get(0).getDuration().getValue();

                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return 0.0;
                }


            } else {
                // A non-200 status is reported with its code, e.g. 403 gives "<general error text>
                // : 403".
                throw new GoogleException(ClientApplication.context.getString(R.string.error_general) + " : " + callResponse.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new GoogleException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public String getReferenceAddress(double lat_origin, double lon_origin) throws GoogleException {

        Response<ReferenceAddressResponse> callResponse;

        try {
            if(ClientApplication.context != null && BuildConfig.ENABLE_GOOGLE_API_KEY) {
                // Same scheme normalisation and key choice as getDistanceTime; the fixed true
                // argument is sent in both branches.
                callResponse = GoogleApiClient.getGoogleApiClient(url.replace("https", "http")
                        .replace("http", "https"))
                        .getReferenceAddres(lat_origin + "," + lon_origin, true
                                , ClientApplication.context.getResources()
                                        .getString(R.string.map_app_id))
                        .execute();
            } else {
                callResponse = GoogleApiClient.getGoogleApiClient(url)
                        .getReferenceAddres(lat_origin + "," + lon_origin, true).execute();
            }

            if (callResponse.code() == 200) {

                try {
                    // The quota status is checked before any result is read; the comparison
                    // ignores case. The GoogleException thrown here is not caught by the
                    // IndexOutOfBoundsException handler, so it reaches the caller.
                    if (callResponse.body().getStatus().equalsIgnoreCase("OVER_QUERY_LIMIT")) {
                        throw new GoogleException("OVER_QUERY_LIMIT");
                    }
                    // Only the first result's reference is returned; an empty result list yields
                    // an empty string, not an exception.
                    return callResponse.body().getResults().get(0).getReference();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return "";
                }


            } else {
                throw new GoogleException(ClientApplication.context.getString(R.string.error_general) + " : " + callResponse.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new GoogleException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public List<PlaceResultData> getAddress(String text) throws GoogleException {

        Response<PlacesResponse> callResponse;

        try {
            if(ClientApplication.context != null && BuildConfig.ENABLE_GOOGLE_API_KEY) {
                // The places_componentes string resource is sent with the search text in both
                // branches; only the key differs.
                callResponse = GoogleApiClient.getGoogleApiClient(url.replace("https", "http")
                        .replace("http", "https"))
                        .getListAddress(text, ClientApplication.context.getString(R.string.places_componentes)
                        , ClientApplication.context.getResources().getString(R.string.map_app_id)).execute();
            } else {
                callResponse = GoogleApiClient.getGoogleApiClient(url)
                        .getListAddress(text, ClientApplication.context.getString(R.string.places_componentes)).execute();
            }

            if (callResponse.code() == 200) {

                // Any status other than exactly "OK" becomes a general error. This comparison is
                // case-sensitive, unlike the quota check in getReferenceAddress. Results are
                // returned only on "OK".
                if (!callResponse.body().getStatus().equals("OK")) {
                    throw new GoogleException(ClientApplication.context.getString(R.string.error_general));
                } else {
                    return callResponse.body().getResults();
                }
            } else {
                throw new GoogleException(ClientApplication.context.getString(R.string.error_general) + " : " + callResponse.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new GoogleException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }


    @Override
    public ElementsMatrix.Elements getDistanceMatrix(double lat_origin, double lon_origin, double lat_destination, double lon_destination) throws GoogleException {

        Response<DistanceMatrixResponse> callResponse;

        try {

            if(ClientApplication.context != null && BuildConfig.ENABLE_GOOGLE_API_KEY) {
                // The fixed arguments "metric", "auto" and "es-ES" are the same in both branches;
                // as in the other methods, only the scheme and the key differ.
                callResponse = GoogleApiClient.getGoogleApiClient(url.replace("https", "http")
                        .replace("http", "https"))
                        .getDistanceMatrix(lat_origin + "," + lon_origin, lat_destination + ","
                                        + lon_destination, "metric", "auto", "es-ES"
                                , ClientApplication.context.getResources()
                                        .getString(R.string.map_app_id)).execute();
            } else {
                callResponse = GoogleApiClient.getGoogleApiClient(url)
                        .getDistanceMatrix(lat_origin + "," + lon_origin, lat_destination + "," + lon_destination
                                , "metric", "auto", "es-ES").execute();
            }

            if (callResponse.code() == 200) {

                try {
                    // Returns the first element of the first entry of the matrix list, which
                    // covers the single origin and destination pair sent; an empty list at either
                    // level gives null instead of an exception.
                    return callResponse.body().getElementsMatrixList().get(0).getElementsList().get(0);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return null;
                }


            } else {
                throw new GoogleException(ClientApplication.context.getString(R.string.error_general) + " : " + callResponse.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Network failures on any of the four calls end in this same fixed connectivity
            // message.
            throw new GoogleException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }
}
