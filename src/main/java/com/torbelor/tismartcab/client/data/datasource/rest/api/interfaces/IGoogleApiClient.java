/*
 * Declares GET calls that each hit the relative path json under the base URL given to
 * GoogleApiClient, passing every argument as a URL-encoded query parameter. Each lookup comes in
 * two overloads, one with a key parameter and one without, so the caller decides whether the key
 * goes into the query string.
 */
package com.torbelor.tismartcab.client.data.datasource.rest.api.interfaces;

import com.torbelor.tismartcab.client.data.model.response.google.DistanceMatrixResponse;
import com.torbelor.tismartcab.client.data.model.response.google.DistanceTimeResponse;
import com.torbelor.tismartcab.client.data.model.response.google.PlacesResponse;
import com.torbelor.tismartcab.client.data.model.response.google.ReferenceAddressResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IGoogleApiClient {
    /**
     * The last argument is sent as the key query parameter whatever its Java name; Retrofit omits
     * a query parameter whose value is null.
     */
    @GET("json")
    Call<DistanceMatrixResponse> getDistanceMatrix(
            @Query("origins") String origins,
            @Query("destinations") String destinations,
            @Query("units") String units,
            @Query("mode") String mode,
            @Query("language") String language,
            @Query("key") String api);

    @GET("json")
    Call<DistanceMatrixResponse> getDistanceMatrix(
            @Query("origins") String origins,
            @Query("destinations") String destinations,
            @Query("units") String units,
            @Query("mode") String mode,
            @Query("language") String language
    );

    /**
     * Uses the singular origin and destination parameters, unlike getDistanceMatrix, and answers
     * with a DistanceTimeResponse.
     */
    @GET("json")
    Call<DistanceTimeResponse> getDistanceTime(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("departure_time") String departure_time,
            @Query("traffic_model") String traffic_model,
            @Query("key") String key);

    @GET("json")
    Call<DistanceTimeResponse> getDistanceTime(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("departure_time") String departure_time,
            @Query("traffic_model") String traffic_model
    );

    @GET("json")
    Call<PlacesResponse> getListAddress(@Query("address") String address,
            @Query("components") String components,
            @Query("key") String key);

    @GET("json")
    Call<PlacesResponse> getListAddress(@Query("address") String address,
            @Query("components") String components);

    /**
     * The boolean sensor is written into the query as true or false, while latlng is passed
     * exactly as the caller formats it.
     */
    @GET("json")
    Call<ReferenceAddressResponse> getReferenceAddres(
            @Query("latlng") String latlng,
            @Query("sensor") boolean sensor,
            @Query("key") String GoogleMapKey
    );

    @GET("json")
    Call<ReferenceAddressResponse> getReferenceAddres(
            @Query("latlng") String latlng,
            @Query("sensor") boolean sensor
    );
}
