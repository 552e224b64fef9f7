package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.model.BizResponse;
import com.ixvoro.android.laiqu.model.response.training.AppNewsResModel;
import com.ixvoro.android.laiqu.model.response.training.AppPopupResModel;
import com.ixvoro.android.laiqu.model.response.training.AppSplashResModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import io.reactivex.Observable;

/**
 * 培训
 */
public interface AppOperateService {

    /**
     * 获取引导页
     */
    @Multipart
    @POST("AppOperateConfig/GetSplash")
    Observable<BizResponse<AppSplashResModel>> getSplash(@Part("input") RequestBody my, @Part("signature") RequestBody requestSignature);

    /**
     * 获取弹层
     */
    @Multipart
    @POST("AppOperateConfig/GetPopup")
    Observable<BizResponse<AppPopupResModel>> getPopup(@Part("input") RequestBody my, @Part("signature") RequestBody requestSignature);

    /**
     * 获取快报
     */
    @Multipart
    @POST("AppOperateConfig/GetNews")
    Observable<BizResponse<List<AppNewsResModel>>> getNews(@Part("input") RequestBody my, @Part("signature") RequestBody requestSignature);
}
