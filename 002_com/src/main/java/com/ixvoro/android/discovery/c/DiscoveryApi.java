/*
 * Declares the Retrofit endpoints for device registration, menu fetching, file download and
 * message history, each returned as an RxJava Observable.
 */
package com.ixvoro.android.discovery.c;

import com.ixvoro.android.discovery.db.HistoryMessage;
import com.ixvoro.android.discovery.db.MenuModel;
import com.ixvoro.android.discovery.model.ApiResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface DiscoveryApi {

    /**
     * Wrapping the body in retrofit2.Response lets callers read the HTTP status and headers.
     * Replies that are not 2xx arrive as values rather than as stream errors.
     */
    @POST("app/registerdevice")
    @FormUrlEncoded
    Observable<retrofit2.Response<ApiResponse<String>>> registerDevice(@Field("device") String deviceId, @Field("token") String pushToken, @Field("deviceInfo") String deviceInfo);

    @POST("bestmp/menu/all")
    @FormUrlEncoded
    Observable<retrofit2.Response<ApiResponse<List<MenuModel>>>> fetchMenu(@Field("appId") String appId);

    @GET("file/download/{key}/{data}")
    @Streaming
    Observable<ResponseBody> downloadFile(@Path("key") String fileName, @Path("data") String code);

    /**
     * History of one conversation; the fields come from ParamsBuilder.buildPeerParams.
     */
    @POST("app/historymessages")
    @FormUrlEncoded
    Observable<retrofit2.Response<ApiResponse<List<HistoryMessage>>>> getHistoryMessages(@FieldMap Map<String, String> params);
}
