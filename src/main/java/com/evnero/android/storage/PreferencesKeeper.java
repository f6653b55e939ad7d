/*
 * Keeps the preference key names used for login, user, tips, policy and device data, and offers a
 * static save and read of a download path. Each path is written to a preferences file named after
 * its key and read back from that same file and key.
 */
package com.evnero.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesKeeper {

    private static final String APP_CODE_URL = "app_code_url";
    private static final String USER_INFO_NAME = "user_info";
    private static final String LOGIN_USER_NAME = "login_user_name";
    private static final String USER_TOKEN = "authTkn";
    /**
     * Public keys, unlike the private ones here, can be used by other classes to read the same
     * entries.
     */
    public static final String KEY_USER_NAME = "user_name";
    public static final String DEVICE_ID = "uid";
    private static final String HAS_NEW_TAXI_TIPS = "has_new_taxi_tips";
    //是否显示tips版本
    private static final String TAXI_TIPS = "taxi_tips";
    private static final String REMARK_TIPS = "remark_order";

    //车型，停车场Tips更新时间戳
    private static final String TAXI_CITY_TIME_STAMP = "time_stamp";
    public static final String KEY_STATUS = "login_status";//登录状态
    private static final String KEY_CROP_ID = "crop_id"; //登录公司id

    //用户支持的权限
    private static final String USER_SUPPORT = "user_support";
    private static final String USER_SUPPORT_TAXI = "user_support_taxi";
    private static final String USER_SUPPORT_PARK = "user_support_park";

    //联系差旅
    private static final String TMC_MOBILE = "tmc_mobile";
    //酒店预付
    private static final String HOTEL_PREPAY = "hotel_prepay";
    //用户设备相关的信息
    private static final String DEVICE_INFO = "deviceInfo";

    //记录用户是否展示过新特性页面
    private static final String HAS_NEW_FEATURE_SHOWN = "has_new_feature_show";

    private static final String USER_POLICY = "user_policy";

    //记录用户的policy_id
    private static final String KEY_POLICY_ID = "policy_id";

    /**
     * The key is both the preferences file name and the entry name, so each key gets its own file.
     * The apply() call commits to memory at once and writes to disk in the background.
     */
    public static void saveDownLoadPath(Context context, String key, String downLoadPath) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, downLoadPath);
        editor.apply();
    }

    /**
     * Returns an empty string when nothing was saved under this key.
     */
    public static String getDownLoadPath(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_APPEND);
        return sp.getString(key, "");
    }

}
