/*
 * Exposes app-level server calls as RxJava Observables. Each call serialises its request to JSON,
 * posts it through the Retrofit CommonService, turns transport failures into the app's own error
 * type, then treats a process_status of "0" as success and anything else as a
 * RequestErrorThrowable carrying the server's code and message. Work runs on the IO scheduler and
 * results are delivered on the Android main thread.
 */
package com.evnero.android.http;

import com.evnero.android.buiness.GetAppURLRequest;
import com.evnero.android.buiness.GetAppURLResponse;
import com.evnero.android.buiness.GetAppVersionRequest;
import com.evnero.android.buiness.GetAppVersionResponse;
import com.evnero.android.rx.RequestErrorThrowable;
import com.evnero.android.rx.RxHttpHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Observer 观察者（或者称作订阅者）
 * Subscriber 同步订阅者
 * Subscription 订阅关系
 */

public class CommonAPI {

    private CommonService mCommonService;

    /**
     * Each CommonAPI builds its own RetrofitClient and keeps only the service it produces.
     */
    public CommonAPI() {
        RetrofitClient client = new RetrofitClient();
        mCommonService = client.getCommonService();
    }



    /**
     * 获取app版本号
     */
    public Observable<GetAppVersionResponse> getAppVersion(final GetAppVersionRequest request) {
        // The request object becomes the form field Json; nothing is sent until the Observable is
        // subscribed.
        return mCommonService.getAppVersion(RxHttpHelper.convertRequestToJson(request))
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GetAppVersionResponse>>() {
                    @Override
                    public Observable<? extends GetAppVersionResponse> call(Throwable throwable) {
                        // Errors from the network layer are converted here, before flatMap, so
                        // flatMap only ever receives parsed responses.
                        return Observable.error(RxHttpHelper.convertIOEError(throwable));
                    }
                })
                .flatMap(new Func1<GetAppVersionResponse, Observable<GetAppVersionResponse>>() {
                    @Override
                    public Observable<GetAppVersionResponse> call(GetAppVersionResponse appVersionResponse) {
                        // Success means process_status is exactly "0"; a null value falls into the
                        // error branch.
                        if ("0".equals(appVersionResponse.result)) {
                            return Observable.just(appVersionResponse);
                        } else {
                            // A missing errorCode becomes -1; "1002" becomes 1002, while a
                            // non-numeric code makes parseInt throw, and RxJava delivers that
                            // exception to onError.
                            int errorCode = appVersionResponse.errorCode == null ? -1 : Integer.parseInt(appVersionResponse.errorCode);
                            return Observable.error(new RequestErrorThrowable(errorCode, appVersionResponse.errorMsg));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }




    /**
     * 获取app打开URL
     */
    public Observable<GetAppURLResponse> getAppURL(final GetAppURLRequest request) {
        // Same pipeline as getAppVersion, for the app URL endpoint.
        return mCommonService.getAppURL(RxHttpHelper.convertRequestToJson(request))
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GetAppURLResponse>>() {
                    @Override
                    public Observable<? extends GetAppURLResponse> call(Throwable throwable) {
                        return Observable.error(RxHttpHelper.convertIOEError(throwable));
                    }
                })
                .flatMap(new Func1<GetAppURLResponse, Observable<GetAppURLResponse>>() {
                    @Override
                    public Observable<GetAppURLResponse> call(GetAppURLResponse appURLResponse) {
                        if ("0".equals(appURLResponse.result)) {
                            return Observable.just(appURLResponse);
                        } else {
                            int errorCode = appURLResponse.errorCode == null ? -1 : Integer.parseInt(appURLResponse.errorCode);
                            return Observable.error(new RequestErrorThrowable(errorCode, appURLResponse.errorMsg));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }




}
