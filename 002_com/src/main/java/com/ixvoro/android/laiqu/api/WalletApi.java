/*
 * Declares Retrofit calls to a separate wallet service whose replies use the WalletResponse
 * envelope instead of BizResponse. Most calls are form-urlencoded POSTs carrying one pre-built
 * string field, which Retrofit URL-encodes as a single form value. The two parameterless calls
 * post an empty body.
 */
package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.model.WalletResponse;
import com.ixvoro.android.laiqu.model.response.wallet.WalletInfoResp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * 钱包接口
 */
public interface WalletApi {

    /**
     * 获取钱包用户信息
     */
    @POST("user/info")
    Observable<WalletResponse<WalletInfoResp>> getUserInfo();

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("validate/sendsms")
    Observable<WalletResponse<Object>> sendSms(@Field("request") String request);


    /**
     * Uses the form key param rather than request, so the caller's string is sent under a
     * different field name than in the other form calls.
     */
    @FormUrlEncoded
    @POST("user/updatepasswd")
    Observable<WalletResponse<Object>> updatePassword(@Field("param") String param);

    /**
     * 检查密码是否正确
     */
    @FormUrlEncoded
    @POST("validate/checkpassword")
    Observable<WalletResponse<Object>> checkPassword(@Field("request") String request);

    /**
     * 检查验证码是否正确
     */
    @FormUrlEncoded
    @POST("validate/checksms")
    Observable<WalletResponse<Object>> checkSms(@Field("request") String request);

    /***
     * 绑定微信，支付宝相关的接口
     * */
    @FormUrlEncoded
    @POST("payment/bindweixin")
    Observable<WalletResponse<Object>> bindWeixin(@Field("request") String request);

    @FormUrlEncoded
    @POST("payment/bindalipay")
    Observable<WalletResponse<Object>> bindAlipay(@Field("request") String request);

    @FormUrlEncoded
    @POST("payment/unbind")
    Observable<WalletResponse<Object>> unbindPayment(@Field("request") String request);

    /**
     * Wallet payment and withdrawal return an untyped payload; only the WalletResponse envelope is
     * modelled.
     */
    @FormUrlEncoded
    @POST("pay/wallet")
    Observable<WalletResponse<Object>> payWallet(@Field("request") String request);

    @FormUrlEncoded
    @POST("pay/withdraw")
    Observable<WalletResponse<Object>> withdraw(@Field("request") String request);

    /**
     * 获取支付宝签名
     */
    @POST("user/alipayauthaccountsignstr")
    Observable<WalletResponse<String>> getAlipayAuthSignStr();

}
