package com.torbelor.tismartcab.client.data.datasource.rest.api.interfaces;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ITinyUrlApiClient {

    /**
     * Answers the short link of the given url as plain text.
     */
    @GET("api-create.php")
    Call<String> getTinyUrl(@Query("url") String url);
}
