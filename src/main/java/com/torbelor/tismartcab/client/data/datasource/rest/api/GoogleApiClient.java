/*
 * Builds a Retrofit proxy for IGoogleApiClient against a base URL chosen by the caller. Each call
 * makes a new OkHttpClient and Retrofit, stores the proxy in a static field and returns it, so the
 * field always holds the proxy from the latest call.
 */
package com.torbelor.tismartcab.client.data.datasource.rest.api;

import com.torbelor.tismartcab.client.data.datasource.rest.api.interfaces.IGoogleApiClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoogleApiClient {
    private static IGoogleApiClient googleApiClient;

    public static IGoogleApiClient getGoogleApiClient(String BASE_URL) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash. With a base ending in
        // /x/, the relative json path of each call resolves to /x/json.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        googleApiClient = retrofit.create(IGoogleApiClient.class);
        return googleApiClient;
    }
}
