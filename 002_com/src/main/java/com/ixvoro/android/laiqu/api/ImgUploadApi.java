package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.model.OCRImgUploadConfig;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Url;
import io.reactivex.Observable;

/**
 * 图片上传
 */

public interface ImgUploadApi {

    /**
     * 获取上传配置信息
     */
    @GET
    Observable<OCRImgUploadConfig> getUploadConfig(@Url String url);


    /**
     * 上传图片
     */
    @PUT("")
    Call<ResponseBody> uploadImage(@Url String url, @Body RequestBody file);

    /**
     * 上传图片
     */
    @PUT("")
    Call<ResponseBody> putImage(@Url String url, @Body RequestBody file);
}
