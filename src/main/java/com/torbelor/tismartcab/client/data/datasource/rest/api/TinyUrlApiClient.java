/*
 * Builds the Retrofit client of the URL shortener once, on first use, and caches it in a static
 * field for later calls. OkHttp is set with 60-second connect, read and write timeouts.
 */
package com.torbelor.tismartcab.client.data.datasource.rest.api;

import com.torbelor.tismartcab.client.data.datasource.rest.api.interfaces.ITinyUrlApiClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Client of the URL shortener. Its answer is the short link as a plain-text body, so the body is
 * read with the scalars converter, not with Gson.
 */
public class TinyUrlApiClient {

    private final static String URL = "http://tinyurl.example/";
    /**
     * Null until the first getTinyUrlApiClient call, then reused for every later call.
     */
    private static ITinyUrlApiClient tinyUrlApiClient;

    public static ITinyUrlApiClient getTinyUrlApiClient() {
        if (tinyUrlApiClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Level NONE means the interceptor logs nothing.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);

            // Each of the three timeouts is 60 seconds, so a stalled request fails after a minute
            // of silence in that phase.
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(URL)
                    .client(okHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            // Retrofit turns the ITinyUrlApiClient annotations into the working implementation.
            tinyUrlApiClient = retrofit.create(ITinyUrlApiClient.class);
        }
        return tinyUrlApiClient;
    }
}
