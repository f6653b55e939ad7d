/*
 * Retrofit declaration of the common endpoints: each one is a form-encoded POST whose only field,
 * Json, carries the serialised request, and each returns an RxJava Observable of the typed
 * response.
 */
package com.evnero.android.http;

import com.evnero.android.buiness.GetAppURLResponse;
import com.evnero.android.buiness.GetAppVersionResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CommonService {

    /**
     * Relative path, resolved against the base URL configured in RetrofitClient.
     */
    String API_COMM_APP_VERSION = "common_1_1/GetAppVersion/api/";
    @FormUrlEncoded()
    @POST(API_COMM_APP_VERSION)
    Observable<GetAppVersionResponse> getAppVersion(@Field("Json") String json);

    String API_COMM_APP_URL= "User_1_5/GetSourceH5Path/api/";
    @FormUrlEncoded()
    @POST(API_COMM_APP_URL)
    Observable<GetAppURLResponse> getAppURL(@Field("Json") String json);


}
