/*
 * Gson model for the app URL reply: the JSON key result fills URL, while the inherited result
 * field reads process_status.
 */
package com.evnero.android.buiness;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evnero.android.http.ResponseData;

public class GetAppURLResponse extends ResponseData {

    @Expose
    @SerializedName("result")
    public String URL;


    @Override
    public void clearData() {
    }
}
