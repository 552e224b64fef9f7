/*
 * Retrofit endpoints under KdjlBox/, each a POST returning an RxJava Observable of BizResponse;
 * one sends no request body.
 */
package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.model.BizResponse;
import com.ixvoro.android.laiqu.model.response.KDJLResModel;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface KdjlBoxApi {

    /**
     * 获取 KdjlBox 列表
     */
    @POST("KdjlBox/GetKdjlBoxList")
    Observable<BizResponse<KDJLResModel>> getKdjlBoxList();

    /**
     * The caller builds the body itself, and the payload is typed Object, so no response fields
     * are parsed.
     */
    @POST("KdjlBox/BindKdjlBox")
    Observable<BizResponse<Object>> bindKdjlBox(@Body RequestBody str);

}
