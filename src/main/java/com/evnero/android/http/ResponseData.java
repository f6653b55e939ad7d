/*
 * Base Gson model holding the status fields every reply shares; CommonAPI treats a result of "0"
 * as success.
 */
package com.evnero.android.http;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseData {


    @Expose
    @SerializedName("process_status")
    public String result;

    @Expose
    @SerializedName("errorCode")
    public String errorCode;

    @Expose
    @SerializedName("errorMessage")
    public String errorMsg;


    /**
     * No-op hook that subclasses may override.
     */
    public void clearData() {
    }
}
