package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.model.BizResponse;
import com.ixvoro.android.laiqu.model.response.BillInterceptResModel;
import com.ixvoro.android.laiqu.model.response.CallRecordsResModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * 包裹相关接口
 */
public interface BillApi {

    /**
     * 获取虚拟号码
     *
     * @param body body
     * @return BizResponse
     */
    @POST("Bill/GetVirtualNumber")
    Observable<BizResponse<String>> getVirtualNumber(@Body RequestBody body);

    /**
     * 获取包裹物品信息
     */
    @POST("Bill/GetBillProductInfos")
    Observable<BizResponse<List<BillInterceptResModel>>> getBillProductInfos(@Body RequestBody body);

    /**
     * 查询通话记录
     *
     * @param body body
     * @return BizResponse
     */
    @POST("Bill/QueryCourierAXB")
    Observable<BizResponse<List<CallRecordsResModel>>> queryCourierAxb(@Body RequestBody body);
}
