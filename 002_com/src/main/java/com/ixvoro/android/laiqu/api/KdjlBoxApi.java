package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.model.BizResponse;
import com.ixvoro.android.laiqu.model.response.KDJLResModel;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * KdjlBox endpoints; paths resolve against the Retrofit base URL.
 */
public interface KdjlBoxApi {

    /**
     * 获取 KdjlBox 列表
     */
    @POST("KdjlBox/GetKdjlBoxList")
    io.reactivex.k<BizResponse<KDJLResModel>> getKdjlBoxList();

    /**
     * Bind KdjlBox; the response data is untyped Object.
     */
    @POST("KdjlBox/BindKdjlBox")
    io.reactivex.k<BizResponse<Object>> bindKdjlBox(@Body RequestBody str);

}
