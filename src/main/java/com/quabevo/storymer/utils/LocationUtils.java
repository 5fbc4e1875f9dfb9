/*
 * Gets the device position either from Android's LocationManager or from the AMap location client,
 * and stores the latest fix as strings in Cfsp under the SP_LOCATION keys. getLocation reads back
 * the "latitude,longitude" value. Both setLocation overloads write the same keys, so the stored
 * value does not record which source produced it. The static fields locationManager,
 * mlocationClient and mLocationOption are shared by all callers. The AMap path runs through the
 * singleton: call setLocationListenter on getInstance() before getLocationGaode so the listener is
 * already in place when the first callback arrives.
 */
package com.quabevo.storymer.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;

import cn.renneno.sbaselib.utils.Cfsp;
import cn.renneno.sbaselib.utils.LogUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationUtils {

    //获取LocationManager
    private static LocationManager locationManager;
    private static LocationUtils instance;

    /**
     * Static AMap client shared by all callers; getLocationGaode replaces it and destoryLocation
     * destroys it and sets it back to null.
     */
    public static AMapLocationClient mlocationClient;
    /**
     * Instance field, so only the instance whose getLocationGaode started the client forwards
     * results; in practice this is the one returned by getInstance().
     */
    public LocationListenter mLocationListenter;


    /**
     * Creates the instance on first use; getLocationGaode and setLocationListenter are instance
     * methods, so callers reach them through this object.
     */
    public static LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    // 用以时刻更新最新位置信息
    public static LocationListener locationListener = new LocationListener() {
        @Override
        // Provider状态变化时调用此函数，比如GPS服务和网络定位服务通过setTestProviderStatus方法改变
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        // 当坐标改变时触发此函数
        public void onLocationChanged(Location location) {
            // Only non-null updates are stored; a null update is ignored and the previously saved
            // fix stays.
            if (location != null) {
                setLocation(location);
            }
        }
    };

    /**
     * Returns the "lat,lng" string written by either setLocation overload, for example
     * "31.2,121.5", or the empty string if no fix has been saved yet.
     */
    public static String getLocation() {
        return Cfsp.getInstance().getString("SP_LOCATION", "");
    }

    /**
     * Returns true when at least one of the GPS or network providers is enabled; it also
     * overwrites the shared static locationManager.
     */
    public static boolean isOpen(Context context) {
        // 获取LocationManager
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 如果GPS和网络定位都没打开,则返回false
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过网络获取地理信息
        boolean netWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        LogUtils.i("gps定位 === >>>" + gps + " || netWork 定位 ===== >>>>" + netWork);
        if (gps || netWork) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 通过设置小部件广播切换GPS
     */
    public static void openGPS(Context context) {
        // Builds an explicit broadcast aimed at the system settings widget provider class rather
        // than opening a settings screen.
        Intent intent = new Intent();
        intent.setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvide");
        intent.addCategory("android.intent.category.ALTERNATIVE");
        intent.setData(Uri.parse("custom:3"));
        try {
            // Request code 0 and flags 0; a CanceledException is only printed, so the caller gets
            // no signal whether the toggle was sent.
            PendingIntent.getBroadcast(context, 0, intent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes the shared locationListener to the network provider when it is enabled, and
     * otherwise to GPS without checking whether GPS is enabled. It then stores the provider's last
     * known fix at once, if one exists. Android throws SecurityException here when location
     * permission has not been granted.
     */
    public static void getGPSConfi(Context context) {
        // 获取LocationManager
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean netWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (netWork) {
            // Minimum time 30000 ms and minimum distance 0, so updates arrive about every 30 s
            // even when the device has not moved; each non-null one is saved through
            // locationListener.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 30000, 0, locationListener);
            Location location = locationManager
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // getLastKnownLocation returns null when the provider has no cached fix; in that case
            // nothing is stored until the listener delivers its first update.
            if (location != null) {
                LogUtils.i("位置信息 ====== >>>> longitude:" + location.getLongitude() + "latitude:" + location.getLatitude()
                        + "altitude:" + location.getAltitude());
                LocationUtils.setLocation(location);
            }
        } else {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 30000, 0, locationListener);
            // 获取位置信息
            Location location = locationManager
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                LogUtils.i("位置信息 ====== >>>> longitude:" + location.getLongitude() + "latitude:" + location.getLatitude()
                        + "altitude:" + location.getAltitude());
                LocationUtils.setLocation(location);
            }
        }
    }


    /**
     * Writes four keys: the combined "lat,lng" string, the fix time as a millisecond string, and
     * the latitude and longitude on their own. For example, latitude 31.2 and longitude 121.5 give
     * SP_LOCATION "31.2,121.5".
     */
    public static void setLocation(Location location) {
        Cfsp.getInstance().putString("SP_LOCATION", location.getLatitude() + "," + location.getLongitude());
        Cfsp.getInstance().putString("SP_LOCATION_TIME", String.valueOf(location.getTime()));//获取定位时间
        Cfsp.getInstance().putString("SP_LOCATION_LATITUDE", String.valueOf(location.getLatitude()));//获取纬度
        Cfsp.getInstance().putString("SP_LOCATION_LONGITUDE", String.valueOf(location.getLongitude()));//获取经度

    }


    /**
     * Rebuilt on every getLocationGaode call and applied to the new client before it starts.
     */
    public static AMapLocationClientOption mLocationOption = null;

    /**
     * @Description 保存高德定位结果
     */
    public static void setLocation(AMapLocation location) {
        // Uses the same keys and format as the Android Location overload, so a later fix from
        // either source overwrites the other.
        Cfsp.getInstance().putString("SP_LOCATION", location.getLatitude() + "," + location.getLongitude());
        Cfsp.getInstance().putString("SP_LOCATION_TIME", String.valueOf(location.getTime()));//获取定位时间
        Cfsp.getInstance().putString("SP_LOCATION_LATITUDE", String.valueOf(location.getLatitude()));//获取纬度
        Cfsp.getInstance().putString("SP_LOCATION_LONGITUDE", String.valueOf(location.getLongitude()));//获取经度

    }

    /**
     * Starts high-accuracy AMap location every 2000 ms, but the client stops and destroys itself
     * after the first successful fix, so normally one result is saved. Failed fixes keep polling
     * and are only logged. Calling this again destroys the earlier client before creating a new
     * one.
     */
    public void getLocationGaode(final Context context) {
        // Destroys any previous client before the static field is reassigned, so the earlier
        // client stops delivering callbacks.
        destoryLocation();
        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        //初始化定位参数
        //设置定位回调监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result skips saving, but it is still forwarded below, so listeners must
                // handle null.
                if (aMapLocation != null) {
                    // An error code of 0 is the success case; any other code is only logged, and
                    // polling continues at the 2000 ms interval.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        aMapLocation.getLatitude();//获取纬度
                        aMapLocation.getLongitude();//获取经度
                        aMapLocation.getAccuracy();//获取精度信息

                        setLocation(aMapLocation);

                        // Shutdown happens inside the callback, so after the first success no
                        // further results arrive. The static mlocationClient still points to this
                        // client until destoryLocation or the next getLocationGaode call.
                        mlocationClient.stopLocation();
                        mlocationClient.unRegisterLocationListener(this);
                        mlocationClient.onDestroy();

                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        LogUtils.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }

                // Runs after saving and for every callback, including errors and null. A listener
                // therefore sees failures too and should check getErrorCode itself.
                if (mLocationListenter != null) {
                    mLocationListenter.onLocationChanged(aMapLocation);
                }
            }
        });
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Does nothing when no client exists; otherwise it destroys the client and clears the field so
     * a later call does not act on it again.
     */
    public static void destoryLocation() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }


    public interface LocationListenter {
        void onLocationChanged(AMapLocation location);
    }


    /**
     * Replaces any earlier listener; passing null stops forwarding. Set it before getLocationGaode
     * so the first fix is not missed.
     */
    public void setLocationListenter(LocationListenter locationListenter) {
        mLocationListenter = locationListenter;
    }

}
