/*
 * Helpers for RequestData calls. One serializes a request's @Expose fields to JSON; the other
 * turns I/O failures into a RequestErrorThrowable carrying NETWORK_ERROR_CODE.
 */
package com.evnero.android.rx;

import com.evnero.android.http.RequestData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

public class RxHttpHelper {

    /**
     * Code of the RequestErrorThrowable that a transport failure becomes.
     */
    public static final int NETWORK_ERROR_CODE = -2;

    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /**
     * The request's @Expose fields as JSON text.
     */
    public static String convertRequestToJson(RequestData request) {
        return GSON.toJson(request);
    }

    /**
     * A transport failure (refused, timed out, cut off) becomes a RequestErrorThrowable; any other
     * throwable is handed on unchanged.
     */
    public static Throwable convertIOEError(Throwable throwable) {
        if (throwable instanceof IOException) {
            RequestErrorThrowable error = new RequestErrorThrowable(NETWORK_ERROR_CODE, "网络连接失败，请检查网络");
            // initCause keeps the original IOException reachable through getCause, which
            // CommonAPITest relies on.
            error.initCause(throwable);
            return error;
        }
        return throwable;
    }
}
