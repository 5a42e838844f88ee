/*
 * Declares a Retrofit POST call whose path is given per request and whose response becomes a
 * TokenAuthApiModel.
 */
package com.evvolin.ApiCall;

import com.evvolin.model.TokenAuthApiModel;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiCaller {



    @Headers({"Accept: text/csv",
            "Content-Type: application/json"})
    @POST("{tokenAuth}")
    Call<TokenAuthApiModel> getToken(@HeaderMap Map<String, String> header,
                                  @Path(value = "tokenAuth",encoded = true) String tokenAuth);
}
