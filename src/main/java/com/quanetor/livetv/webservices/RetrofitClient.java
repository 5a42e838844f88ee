/*
 * Builds a Retrofit Api for a given base URL with Gson conversion and RxJava2 call adapters. An
 * OkHttp interceptor adds a JSON content type and an Authorization header to every request.
 * getInstance constructs a new client on each call and stores it in the static field, so every
 * NetworkRequest call gets an Api bound to its own base URL.
 */
package com.quanetor.livetv.webservices;

import android.os.Build;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.quanetor.livetv.App;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.nio.charset.Charset;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitClient {

    private static RetrofitClient instance = null;
    private Api myApi;

    private RetrofitClient(String baseUrl) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // The key is loaded lazily: when the in-memory value is empty, it is read from the
                // database entry named after WS_SECRETKEY before the header is built.
                if (App.getInstance().getSECRETKEY().equalsIgnoreCase(""))
                    App.getInstance().setSECRETKEY(App.getInstance().getDbManager().fetch(ServiceMethods.WS_SECRETKEY.name()));
                // The stored key is Base64 text; its decoded bytes, read as UTF-8, become the
                // Authorization header value unchanged.
                byte[] data = Base64.decode(App.getInstance().getSECRETKEY(), Base64.DEFAULT);
                String text = new String(data, Charset.forName("UTF-8"));

                // header() replaces any existing Content-Type, while addHeader() appends, so a
                // request already carrying Authorization would send two.
                Request.Builder builder = original.newBuilder()
                        .header("Content-Type", "application/json;charset=utf-8")
                        .addHeader("Authorization", text);

                Request request = builder.build();
                return chain.proceed(request);
            }
        });
        OkHttpClient client = builder.build();

        Retrofit.Builder build = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        build.client(client);
        myApi = build.build().create(Api.class);

    }

    /**
     * Each call builds and stores a new client; synchronized only makes concurrent callers take
     * turns and does not reuse an earlier instance.
     */
    public static synchronized RetrofitClient getInstance(String baseUrl) {

        instance = new RetrofitClient(baseUrl);
        return instance;
    }

    public Api getMyApi() {
        return myApi;
    }
}
