/*
 * Gson model for the app version reply, adding version and download fields to the inherited status
 * fields that CommonAPI checks. Only members marked @Expose take part, and each field is filled
 * from the key in its @SerializedName, so a key absent from the JSON leaves the int fields at 0
 * and the strings null.
 */
package com.evnero.android.buiness;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evnero.android.http.ResponseData;

public class GetAppVersionResponse extends ResponseData {


    /**
     * versionCode : number,最新版本号
     * versionName : string,最新版本号描述,如“2.5.0”
     * apkUrl : string,下载地址
     * updateNotes : string,更新说明
     * TMC_AndroidCurrentVersion : string,当前版本号名称
     * TMC_AndroidCurrentVersionCode : number,当前版本号
     * TMC_AndroidNewVersion : string,新版本号名称
     * TMC_AndroidNewVersionCode : number,新版本号
     * TMC_AndroidNewVersionUrl : string,新版本下载地址
     * TMC_AndroidNewVersionExplain : string,更新说明
     */


    @Expose
    @SerializedName("versionCode")
    public int versionCode;

    /**
     * Read from the JSON key appVersion, not versionName, despite the field name and the note
     * above.
     */
    @Expose
    @SerializedName("appVersion")
    public String versionName;

    @Expose
    @SerializedName("apkUrl")
    public String apkUrl;

    @Expose
    @SerializedName("updateNotes")
    public String updateNotes;


    /**
     * The TMC_ group pairs a display name with a numeric code for both the current and the new
     * version.
     */
    @Expose
    @SerializedName("TMC_AndroidCurrentVersion")
    public String mTMC_AndroidCurrentVersion;

    @Expose
    @SerializedName("TMC_AndroidCurrentVersionCode")
    public int mTMC_AndroidCurrentVersionCode;

    @Expose
    @SerializedName("TMC_AndroidNewVersion")
    public String mTMC_AndroidNewVersion;

    @Expose
    @SerializedName("TMC_AndroidNewVersionCode")
    public int mTMC_AndroidNewVersionCode;

    @Expose
    @SerializedName("TMC_AndroidNewVersionUrl")
    public String mTMC_AndroidNewVersionUrl;

    @Expose
    @SerializedName("TMC_AndroidNewVersionExplain")
    public String mTMC_AndroidNewVersionExplain;

    /**
     * Nothing to reset here; the override keeps the base no-op.
     */
    @Override
    public void clearData() {
    }


}
