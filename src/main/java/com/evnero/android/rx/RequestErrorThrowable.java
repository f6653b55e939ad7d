/*
 * Pairs a numeric error code with the Throwable's message; both are fixed at construction.
 */
package com.evnero.android.rx;

/**
 * A request that failed: the server's error code and message, or a transport failure.
 */
public class RequestErrorThrowable extends Throwable {

    public final int errorCode;

    public RequestErrorThrowable(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
    }
}
