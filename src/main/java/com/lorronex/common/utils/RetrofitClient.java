/*
 * Holds the single Retrofit instance, built on first use with the environment's base URL, a
 * 20-second OkHttp client, Gson conversion and RxJava 2 call adapters, and hands out API service
 * proxies from it. Every request passes through TokenInterceptor, which reads the stored token on
 * each call, so logging in or out takes effect on the next request without rebuilding the client.
 */
package com.lorronex.common.utils;

import android.text.TextUtils;

import com.lorronex.common.base.BaseApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance of the app, on the environment's base URL. Requests carry the user's
 * token as "Authorization: Bearer ..." once logged in, unless the call says "needtoken: 0" or sets
 * its own Authorization header.
 */
public class RetrofitClient {

    private static final int DEFAULT_TIMEOUT = 20;
    private static final String HEADER_NEED_TOKEN = "needtoken";
    private static final String HEADER_AUTHORIZATION = "Authorization";

    /**
     * volatile so the double-checked locking in getInstance() publishes a fully built client to
     * other threads.
     */
    private static volatile RetrofitClient INSTANCE;

    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        if (INSTANCE == null) {
            synchronized (RetrofitClient.class) {
                if (INSTANCE == null) {
                    // The base URL is read only here, so a later environment change is not picked
                    // up by this instance.
                    INSTANCE = new RetrofitClient(BaseApplication.getInstance().getEnvironmentModelRelease().getBaseUrl());
                }
            }
        }
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        if (service == null) {
            throw new IllegalArgumentException("Api service is null");
        }
        return retrofit.create(service);
    }

    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // Only the exact value "0" opts out; a missing header or any other value, such as "1",
            // means the token is wanted.
            boolean needToken = !"0".equals(request.header(HEADER_NEED_TOKEN));
            // Removed in every case, so the marker header never reaches the server.
            builder.removeHeader(HEADER_NEED_TOKEN);
            String token = ResourcePreloadUtil.getPreload().getToken();
            // An Authorization header already set by the call wins, and with no stored token
            // nothing is added.
            if (needToken && request.header(HEADER_AUTHORIZATION) == null && !TextUtils.isEmpty(token)) {
                builder.header(HEADER_AUTHORIZATION, "Bearer " + token);
            }
            return chain.proceed(builder.build());
        }
    }
}
