package com.evvolin.ApiCall;

import oc.i_2;

import ri.a0_2;

import si.a_2;

public class RetrofitClientInstance {
    private static a0_2 retrofit;

    public static a0_2 getRetrofitInstance(String BASE_URL) {
        // The instance is built only once. Later calls return it and ignore their BASE_URL
        // argument.
        if (retrofit == null) {
            a0_2.b_2 builder = new a0_2.b_2();

            builder.a(BASE_URL);
            i_2 converter = new i_2();

            a_2 converterFactory=new a_2(converter);
            builder.d.add(converterFactory);
            retrofit = builder.b();
        }

        return retrofit;
    }



}
