/*
 * Uploads a location record through Retrofit, adding per-call headers and returning the reply as
 * an unwrapped AmapRecordResModel.
 */
package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.model.response.AmapRecordResModel;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit rejects a null header map or any null header name or value.
 */
public interface LocationApi {
    /**
     * 上传高德地图位置信息
     */
    @POST("location/upload")
    Observable<AmapRecordResModel> uploadLocation(@HeaderMap Map<String, String> headers, @Body RequestBody data);
}
