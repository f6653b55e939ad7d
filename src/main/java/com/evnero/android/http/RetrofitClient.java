/*
 * Builds a Retrofit instance against the static baseUrl and hands out CommonService proxies. Gson
 * parses their replies, and the RxJava call adapter returns them as Observables.
 */
package com.evnero.android.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * The backend's address, ending in "/"; CommonService's paths resolve against it. The app
     * points it at its server before the first CommonAPI is built.
     */
    public static String baseUrl = "http://localhost/";

    private final Retrofit mRetrofit;

    public RetrofitClient() {
        // baseUrl is read only here, so a later change reaches only clients constructed
        // afterwards.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public CommonService getCommonService() {
        return mRetrofit.create(CommonService.class);
    }
}
