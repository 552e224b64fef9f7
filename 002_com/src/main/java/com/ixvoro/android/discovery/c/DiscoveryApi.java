package com.ixvoro.android.discovery.c;

import com.ixvoro.android.discovery.db.MenuModel;
import com.ixvoro.android.discovery.model.ApiResponse;

import io.reactivex.t;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface DiscoveryApi {

    /**
     * Sends the three values as form fields.
     */
    @POST("app/registerdevice")
    @FormUrlEncoded
    t<retrofit2.Response<ApiResponse<String>>> registerDevice(@Field("device") String deviceId, @Field("token") String pushToken, @Field("deviceInfo") String deviceInfo);

    @POST("bestmp/menu/all")
    @FormUrlEncoded
    t<retrofit2.Response<ApiResponse<List<MenuModel>>>> fetchMenu(@Field("appId") String appId);

    /**
     * Streaming hands back the body unbuffered, so the caller must read and close it. Retrofit
     * encodes path values, so a slash in either value is escaped.
     */
    @GET("file/download/{key}/{data}")
    @Streaming
    t<ResponseBody> downloadFile(@Path("key") String fileName, @Path("data") String code);
}
