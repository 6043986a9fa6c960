/*
 * Builds and caches one Retrofit proxy for the backend's IApiClient endpoints, resolved relative
 * to the URL base path, and also hands out a fixed share-route URL. getApiClient creates the proxy
 * lazily through getRetrofit and keeps it in a static field. Every caller therefore shares one
 * OkHttpClient until removeApiClient clears the field, and the next getApiClient then builds a new
 * one.
 */
package com.torbelor.tismartcab.client.data.datasource.rest.api;

import com.readystatesoftware.chuck.ChuckInterceptor;
import com.torbelor.tismartcab.client.data.datasource.rest.api.interfaces.IApiClient;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Returned as is by getUrlShareRoute; it plays no part in the Retrofit base URL.
     */
    private final static String URL_SHARE_ROUTE = "http://service.example/Ruta/compartir/";

    private final static String URL = "http://service.example/WS/Contratos/";
    /**
     * Null until the first getApiClient call and again after removeApiClient; otherwise holds the
     * shared proxy.
     */
    private static IApiClient apiClient;
    private static String urlShareRoute;

    public ApiClient() {
    }

    public static IApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = getRetrofit().create(IApiClient.class);
        }
        return apiClient;
    }

    private static Retrofit getRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                request = request.newBuilder()
                        .method(request.method(), request.body())
                        .build();
                return chain.proceed(request);
            }
        };

        // Connect, read and write each get their own 180-second limit, so one slow call can take
        // well over 180 seconds in total. Interceptors run in the order they are added.
        // ChuckInterceptor reads ClientApplication.context when this client is built, so the value
        // current at that moment is the one captured.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(logging)
                .addInterceptor(new ChuckInterceptor(ClientApplication.context))
                .build();
        return new Retrofit.Builder()
                .baseUrl(URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public static void removeApiClient() {
        apiClient = null;
    }

    public static String getUrlShareRoute() {
        return URL_SHARE_ROUTE;
    }
}
