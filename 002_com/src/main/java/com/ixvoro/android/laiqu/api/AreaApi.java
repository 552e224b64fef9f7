/*
 * Declares Retrofit calls that fetch all region records and the usable courier providers, each
 * delivered as a BizResponse list inside an RxJava Observable.
 */
package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.model.BizResponse;
import com.ixvoro.android.laiqu.model.response.DistrictResModel;
import com.ixvoro.android.laiqu.model.response.ProviderResModel;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * Neither method takes arguments, so Retrofit sends each POST with an empty body.
 */
public interface AreaApi {
    /**
     * 获取全部区域信息
     */
    @POST("lq/api/area/getAllArea")
    Observable<BizResponse<List<DistrictResModel>>> getAllAreas();

    /**
     * 返回可用的快递公司数据
     */
    @POST("lq/open/api/serviceProvides")
    Observable<BizResponse<List<ProviderResModel>>> getServiceProviders();
}
