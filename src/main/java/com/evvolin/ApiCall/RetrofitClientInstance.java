/*
 * Lazily builds one shared Retrofit instance with a Gson converter, so JSON bodies map to model
 * classes such as TokenAuthApiModel.
 */
package com.evvolin.ApiCall;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {
    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance(String BASE_URL) {
        // Only the first call's BASE_URL is used; later calls return that same instance whatever
        // URL they pass.
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();

            builder.baseUrl(BASE_URL);
            Gson converter = new Gson();

            GsonConverterFactory converterFactory=GsonConverterFactory.create(converter);
            builder.addConverterFactory(converterFactory);
            retrofit = builder.build();
        }

        return retrofit;
    }



}
