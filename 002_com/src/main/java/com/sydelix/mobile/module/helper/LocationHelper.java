/*
 * Wraps the AMap location and geocoding services behind a process-wide singleton. startLocation
 * checks the fine-location permission and the GPS provider, then runs a single fix. It caches the
 * coordinates in SharedPreferences under SHARED_NAME_LOCATION and hands the fix to an
 * OnLocationListener, filling in province, city and district by reverse geocoding when the fix
 * lacks them. getLatLon goes the other way, turning a place description into coordinates through
 * OnLatLonListener. Every failure in startLocation clears the cached location first, and all
 * results arrive asynchronously on the SDK's callbacks.
 */
package com.sydelix.mobile.module.helper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.model.LocationModel;
import com.sydelix.mobile.module.utils.SpUtil;

public class LocationHelper {

    /**
     * volatile is what makes the double-checked locking in getDefault work, so no thread can see a
     * reference to a partly constructed instance.
     */
    static volatile LocationHelper managerInstance;

    /**
     * Holds the client of the most recent startLocation call; each call replaces it, and the
     * listener stops it after the first callback.
     */
    private AMapLocationClient locationClient;
    // 地理位置搜索
    private GeocodeSearch locationSearch;

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static LocationHelper getDefault(){
        if (managerInstance == null) {
            synchronized(LocationHelper.class){
                if (managerInstance == null) {
                    managerInstance = new LocationHelper();
                }
            }
        }
        return managerInstance;
    }

    /**
     * 定位
     * @param activity 当前调用定位的 Activity
     * */
    public void startLocation(Activity activity){
        // With a null listener the result only lands in the cached preference; every listener call
        // below is null-guarded.
        startLocation(activity, null);
    }
    /**
     * 定位
     * @param activity 当前调用定位的 Activity
     * @param listener 定位回调监听
     * */
    public void startLocation(Activity activity, OnLocationListener listener){
        // 检查权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 清除缓存
            SpUtil.saveString(activity, "SHARED_NAME_LOCATION", null);
            // The failure is reported before the permission prompt, so the caller must call
            // startLocation again after the user grants it; nothing here retries.
            if (null != listener) listener.onRequestFailure("请开启定位权限");
            // 1001 is the request code the activity receives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            return;
        }

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager is treated the same as a disabled GPS provider.
        if(locationManager != null ? !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) : true){
            // 清除缓存
            SpUtil.saveString(activity, "SHARED_NAME_LOCATION", null);

            if (null != listener) listener.onRequestFailure("请开启GPS");

            // 未打开位置开关，可能导致定位失败或定位不准，提示用户或做相应处理
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("请开启GPS，便于程序进行定位")
                    .setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The settings result comes back to the activity's onActivityResult
                            // with request code 1002; location is not restarted here afterwards.
                            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1002);
                        }
                    }).setNegativeButton("取消", null)
                    .setCancelable(false)
                    .show();
            return;
        }

        // 初始化定位
        locationClient = new AMapLocationClient(activity);
        // 配置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation mapLocation) {
                if(null != mapLocation){
                    // Only error code 0 counts as a fix; any other code goes to locationFailure
                    // with the code appended, e.g. "定位失败：12".
                    if (mapLocation.getErrorCode() == 0) {
                        Log.i("LOCATION_TAG", "onLocationChanged: " + JsonUtil.toJson(mapLocation));

                        LocationModel locationModel = new LocationModel(mapLocation.getLatitude(), mapLocation.getLongitude());
                        // Coordinates are cached before the address check; if the later reverse
                        // geocode fails, locationFailure clears the cache again.
                        SpUtil.saveString(activity, "SHARED_NAME_LOCATION", JsonUtil.toJson(locationModel));

                        // If any of the three address parts is empty, onLocationSuccess is
                        // deferred until the reverse geocode returns; otherwise it is called at
                        // once.
                        if(TextUtils.isEmpty(mapLocation.getProvince()) || TextUtils.isEmpty(mapLocation.getCity()) || TextUtils.isEmpty(mapLocation.getDistrict())){
                            Log.i("LOCATION_TAG", "逆地理编码获取地址信息");
                            LatLonPoint latLonPoint = new LatLonPoint(mapLocation.getLatitude(), mapLocation.getLongitude());
                            locationSearch = new GeocodeSearch(activity);
                            locationSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {


                                @Override
                                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                                    // rCode is not checked; only a null result or a null address
                                    // is treated as failure.
                                    if (null != result){
                                        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                                        Log.i("LOCATION_TAG", "onRegeocodeSearched: " + JsonUtil.toJson(regeocodeAddress));
                                        if (null != regeocodeAddress){
                                            // The missing fields are written into the same
                                            // AMapLocation object, so the listener receives one
                                            // object with a complete address.
                                            mapLocation.setProvince(regeocodeAddress.getProvince());
                                            mapLocation.setCity(regeocodeAddress.getCity());
                                            mapLocation.setDistrict(regeocodeAddress.getDistrict());
                                            if (null != listener) listener.onLocationSuccess(mapLocation);
                                        }else{
                                            locationFailure(activity, listener, "定位失败, 请重试");
                                        }
                                    }else{
                                        locationFailure(activity, listener, "定位失败, 请重试");
                                    }
                                }

                                @Override
                                public void onGeocodeSearched(GeocodeResult result, int rCode) {

                                }
                            });
                            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100, "autonavi");
                            locationSearch.getFromLocationAsyn(query);
                        }else{
                            if(null != listener) listener.onLocationSuccess(mapLocation);
                        }
                    } else {
                        locationFailure(activity, listener, "定位失败：" + mapLocation.getErrorCode());
                    }
                    // Runs after both branches, even while a reverse geocode is still pending,
                    // because that search does not depend on the location client.
                    locationClient.stopLocation();
                }else{
                    // Also clears the cache and reports through onRequestFailure, like the
                    // error-code path.
                    locationFailure(activity, listener, "定位失败：mapLocation == null.");
                }
            }
        });

        // 避免重复定位
        locationClient.stopLocation();
        // 开始定位
        locationClient.startLocation();
    }

    /**
     * 根据用户输入的地点描述获取该地点经纬度信息
     * @param activity 上下文
     * @param locationName 地点描述
     * */
    public void getLatLon(Activity activity, String locationName, OnLatLonListener listener){
        GeocodeSearch geocodeSearch = new GeocodeSearch(activity);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Only rCode 1000 goes on to read the results; any other code is reported, e.g.
                // "获取经纬度失败：1802".
                if (rCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                        // When the description matches several places, the first candidate is
                        // used.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double lat = address.getLatLonPoint().getLatitude();
                        double lng = address.getLatLonPoint().getLongitude();
                        // Unlike startLocation, the listener is not null-checked here, so callers
                        // must pass one.
                        listener.onLatLonSuccess(lat, lng);
                    }else{
                        listener.onLatLonFailure("请确认当前地址是否正确");
                    }
                }else{
                    listener.onLatLonFailure("获取经纬度失败：" + rCode);
                }
            }
        });

        GeocodeQuery query = new GeocodeQuery(locationName, "");
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Shared failure path: clears the cached location, then reports the message if a listener was
     * given.
     */
    private void locationFailure(Activity activity, OnLocationListener listener, String message) {
        SpUtil.saveString(activity, "SHARED_NAME_LOCATION", null);

        if(null != listener){
            listener.onRequestFailure(message);
        }
    }

    /**
     * Builds a fresh option set on each call: a single high-accuracy fix with address data, the
     * latest result, a 10-second network timeout, and caching, sensor and Wi-Fi use enabled.
     */
    private AMapLocationClientOption getDefaultOption(){
        // 获取默认参数
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式 [高精度模式、低功耗模式、设备传感器模式]
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 可选，设置是否gps优先，只在高精度模式下有效
        mOption.setGpsFirst(false);
        // 可选，设置网络请求超时时间
        mOption.setHttpTimeOut(10000);
        // 可选，设置定位间隔
        mOption.setInterval(2000);
        // 可选，设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);
        // 可选，设置是否单次定位
        mOption.setOnceLocation(true);
        // 可选，设置是否等待wifi刷新
        mOption.setWifiActiveScan(true);
        // 可选，设置是否允许模拟软件Mock位置结果，多为模拟GPS
        mOption.setMockEnable(true);
        // 可选，设置是否开启位置缓存
        mOption.setLocationCacheEnable(true);
        // 可选，设置是否返回最新定位结果
        // 单次定位最新结果需要设置setOnceLocation(true)
        mOption.setOnceLocationLatest(true);

        // 可选，设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 可选，设置是否使用传感器
        mOption.setSensorEnable(true);
        // 可选，设置是否开启 Wifi 扫描
        mOption.setWifiScan(true);
        // 可选，设置是否开启位置缓存
        mOption.setLocationCacheEnable(true);

        // setLocationProtocol above is static, so the HTTP setting applies to every client, not
        // just this option object.
        return mOption;
    }

    public interface OnLocationListener{
        void onLocationSuccess(AMapLocation mapLocation);
        void onRequestFailure(String message);
    }

    public interface OnLatLonListener{
        void onLatLonSuccess(double latitude, double longitude);
        void onLatLonFailure(String message);
    }

}
