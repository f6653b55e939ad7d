/*
 * Wraps the AMap location client: startLocation builds and starts a client that reports to this
 * object every 5 seconds, onLocationChanged records the latest coordinates and forwards the fix to
 * one optional listener, and stopLocation tears the client down. Callers are expected to pair each
 * start with a stop, and hasGetLocation reports whether any fix has arrived since the coordinates
 * were last written.
 */
package com.evnero.android.help;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper implements AMapLocationListener {

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;


    /**
     * Single optional subscriber; setting a new one replaces the old one.
     */
    OnLocationChangedListener onLocationChangedListener;


    /**
     * Both coordinates start at 0.0, which hasGetLocation reads as no fix yet.
     */
    private double latitude;    //纬度

    private double longitude;   //经度

    /**
     * Continuous mode (setOnceLocation false) with a 5000 ms interval means callbacks keep coming
     * until stopLocation is called.
     */
    public void startLocation(Context context) {
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //开启辅助定位
        mLocationClient.startAssistantLocation();
    }

    public void stopLocation() {
        // The null check lets stopLocation run before any start or twice in a row.
        if (mLocationClient != null) {
            //停止定位
            mLocationClient.stopLocation();
            //停止辅助定位
            mLocationClient.stopAssistantLocation();
            //销毁定位客户端
            mLocationClient.onDestroy();
        }
        // Clearing the field makes a later stop a no-op and lets startLocation build a fresh
        // client.
        mLocationClient = null;
    }

    /**
     * 是否获取到定位信息
     */
    public boolean hasGetLocation() {
        // Both values must be strictly positive, so 0.0 before the first callback gives false, and
        // any fix with a coordinate of 0 or below also gives false.
        return latitude > 0 && longitude > 0;
    }


    public void setOnLocationChangedListener(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
    }


    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Coordinates are stored before forwarding, so the listener already sees hasGetLocation
        // reflect this fix.
        this.latitude = aMapLocation.getLatitude();
        this.longitude = aMapLocation.getLongitude();
        if (onLocationChangedListener != null) {
            onLocationChangedListener.onLocationChanged(aMapLocation);
        }
    }


    public interface OnLocationChangedListener {
        void onLocationChanged(AMapLocation aMapLocation);
    }

}
