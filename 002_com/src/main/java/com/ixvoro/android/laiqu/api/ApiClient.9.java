package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.net.HttpObserver;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetUtil;
import com.ixvoro.android.laiqu.base.net.UrlConfig;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.model.request.WalletTraceListReqModel;
import com.ixvoro.android.laiqu.model.request.wallet.BindAlipayReq;
import com.ixvoro.android.laiqu.model.request.wallet.BindWechatReq;
import com.ixvoro.android.laiqu.model.request.wallet.CheckSmsReq;
import com.ixvoro.android.laiqu.model.request.wallet.CheckTransactionPwdReq;
import com.ixvoro.android.laiqu.model.request.wallet.CreateWithdrawOrderReq;
import com.ixvoro.android.laiqu.model.request.wallet.GetSmsReq;
import com.ixvoro.android.laiqu.model.request.wallet.GetWalletTokenReq;
import com.ixvoro.android.laiqu.model.request.wallet.PayByWalletReq;
import com.ixvoro.android.laiqu.model.request.wallet.SetTransactionPwdReq;
import com.ixvoro.android.laiqu.model.request.wallet.UnBindReq;
import com.ixvoro.android.laiqu.model.request.wallet.WithdrawReq;
import com.ixvoro.android.laiqu.model.response.WalletTraceListResModel;
import com.ixvoro.android.laiqu.model.response.wallet.SetWalletStatusResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletCreateResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletInfoResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletStatusResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletTokenResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletWithdrawRateResp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.HashSet;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Wraps the wallet, account and upload endpoints behind callback-style methods. Every subscription
 * made here is added to disposables, so disposeAll cancels whatever is still running; entries are
 * not removed when a request finishes, only by disposeAll.
 */
public class ApiClient {

    /**
     * Single outcome per request in the shown flows: onSuccess or onError. For endpoints with no
     * useful body, onSuccess receives a new empty Object, so callers can only react to completion.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onError(NetException e);
    }

    /**
     * Filled from every observer's onSubscribe and emptied only by disposeAll.
     */
    private HashSet<Disposable> disposables = new HashSet<>();

    /**
     * The request model is handed to the endpoint as is, unlike the token and order calls, which
     * wrap it with buildJsonBody.
     */
    public void queryTraceList(WalletTraceListReqModel model, ResultCallback<WalletTraceListResModel> resultCallback) {
        NetUtil.subscribeBiz(getWalletApi().getWalletTraceList(model), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                // The cast assumes getWalletTraceList emits WalletTraceListResModel; any other
                // type fails here rather than reaching the callback.
                handleResult((WalletTraceListResModel) o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletTraceListResModel o) {
                resultCallback.onSuccess(o);
            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shortcut for a token request built with a null argument, the same request the plain 4001
     * retry path uses.
     */
    public void requestWalletToken(final ResultCallback<WalletTokenResp> resultCallback) {
        fetchWalletToken(resultCallback, new GetWalletTokenReq(null));
    }

    /**
     * Also used internally by the 4001 refresh. Through that path its errors reach the original
     * caller's callback in place of the 4001.
     */
    public void fetchWalletToken(final ResultCallback<WalletTokenResp> resultCallback, GetWalletTokenReq request) {
        NetUtil.subscribeBiz(getWalletApi().getWalletToken(buildJsonBody(request)), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((WalletTokenResp) o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletTokenResp o) {
                resultCallback.onSuccess(o);

            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls getWalletStatus, while getWalletStatusSummary calls getWalletOpenStatus; both results
     * are cast to WalletStatusResp.
     */
    public void getWalletStatus(final ResultCallback<WalletStatusResp> resultCallback) {
        NetUtil.subscribeBiz(getWalletApi().getWalletStatus(), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((WalletStatusResp) o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletStatusResp o) {
                resultCallback.onSuccess(o);
            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getWalletStatusSummary(final ResultCallback<WalletStatusResp> resultCallback) {
        NetUtil.subscribeBiz(getWalletApi().getWalletOpenStatus(), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((WalletStatusResp) o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletStatusResp o) {
                resultCallback.onSuccess(o);
            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls registerWallet, despite the "get" prefix.
     */
    public void getSetWalletStatus(final ResultCallback<SetWalletStatusResp> resultCallback) {
        NetUtil.subscribeBiz(getWalletApi().registerWallet(), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((SetWalletStatusResp) o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(SetWalletStatusResp o) {
                resultCallback.onSuccess(o);
            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void getWithdrawRate(final ResultCallback<WalletWithdrawRateResp> resultCallback) {
        NetUtil.subscribeBiz(getWalletApi().getWithdrawRate(), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((WalletWithdrawRateResp) o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletWithdrawRateResp o) {
                resultCallback.onSuccess(o);
            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Goes through subscribeBiz on the LqApiUrl service, not through the payment API, so code 4001
     * gets no token refresh here.
     */
    public void createWithdrawOrder(CreateWithdrawOrderReq request, final ResultCallback<WalletCreateResp> resultCallback) {
        NetUtil.subscribeBiz(getWalletApi().createWalletOrder(buildJsonBody(request)), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((WalletCreateResp) o);
            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletCreateResp walletCreateResp) {
                resultCallback.onSuccess(walletCreateResp);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Payment calls share one pattern. The request is serialized to a JSON string. onNext is
     * ignored and success is reported from onComplete. On code 4001 a new token is fetched and
     * stored, then the whole public method runs again as a new subscription. A second 4001 starts
     * another refresh, since nothing in this class counts attempts.
     */
    public void setTransactionPwd(SetTransactionPwdReq request, final ResultCallback<Object> resultCallback) {
        NetUtil.subscribeWallet(getWalletPaymentApi().updatePassword(JsonUtils.toJson(request)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                // Only this code triggers the refresh; every other error code goes straight to the
                // caller.
                if (e.getCode() == 4001) {
                    retryWithToken(resultCallback, () -> retry(request, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(SetTransactionPwdReq request, ResultCallback resultCallback) {
                setTransactionPwd(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                // Reached only after the stream completes without error, so an empty response
                // still counts as success.
                resultCallback.onSuccess(new Object());
            }
        });
    }

    public void getWalletInfo(final ResultCallback<WalletInfoResp> resultCallback) {
        getWalletInfoWithRetry(resultCallback, false);
    }

    /**
     * When retryWithToken is true, the refresh uses GetWalletTokenReq(0), otherwise
     * GetWalletTokenReq(null). Either way the retry goes through getWalletInfo, which passes
     * false, so a second 4001 always uses the null-argument refresh.
     */
    public void getWalletInfoWithRetry(final ResultCallback<WalletInfoResp> resultCallback, boolean retryWithToken) {
        NetUtil.subscribeWallet(getWalletPaymentApi().getUserInfo(), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((WalletInfoResp) o);
            }

            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    if (retryWithToken) {
                        // Both retry helpers below call getWalletInfo; they differ only in which
                        // refresh request precedes them.
                        retryWithTokenAndRequest(resultCallback, () -> retryWalletInfoAfterToken(resultCallback), new GetWalletTokenReq(0));
                    } else {
                        retryWithToken(resultCallback, () -> retryWalletInfo(resultCallback));
                    }
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retryWalletInfoAfterToken(ResultCallback<WalletInfoResp> resultCallback) {
                getWalletInfo(resultCallback);
            }

            private void retryWalletInfo(ResultCallback<WalletInfoResp> resultCallback) {
                getWalletInfo(resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletInfoResp walletInfoResp) {
                resultCallback.onSuccess(walletInfoResp);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same refresh-and-rerun path as setTransactionPwd; the rerun sends the same WithdrawReq
     * instance.
     */
    public void withdraw(WithdrawReq withdrawReq, final ResultCallback<Object> resultCallback) {
        NetUtil.subscribeWallet(getWalletPaymentApi().withdraw(JsonUtils.toJson(withdrawReq)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(resultCallback, () -> retry(withdrawReq, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(WithdrawReq request, ResultCallback resultCallback) {
                withdraw(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    public void checkTransactionPwd(CheckTransactionPwdReq request, final ResultCallback<Object> resultCallback) {
        NetUtil.subscribeWallet(getWalletPaymentApi().checkPassword(JsonUtils.toJson(request)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(resultCallback, () -> retry(request, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(CheckTransactionPwdReq request, ResultCallback resultCallback) {
                checkTransactionPwd(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    /**
     * Builds a fresh GetSmsReq on every attempt, including retries after a token refresh.
     */
    public void sendSms(final ResultCallback<Object> resultCallback) {
        NetUtil.subscribeWallet(getWalletPaymentApi().sendSms(JsonUtils.toJson(new GetSmsReq())), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(resultCallback, () -> retry(resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(ResultCallback resultCallback) {
                sendSms(resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    public void checkSms(CheckSmsReq request, final ResultCallback<Object> resultCallback) {
        NetUtil.subscribeWallet(getWalletPaymentApi().checkSms(JsonUtils.toJson(request)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(resultCallback, () -> retry(request, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(CheckSmsReq request, ResultCallback resultCallback) {
                checkSms(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    public void bindWechat(BindWechatReq bindWechatReq, final ResultCallback<Object> resultCallback) {
        NetUtil.subscribeWallet(getWalletPaymentApi().bindWeixin(JsonUtils.toJson(bindWechatReq)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(resultCallback, () -> retry(bindWechatReq, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(BindWechatReq request, ResultCallback resultCallback) {
                bindWechat(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    /**
     * Delivers the raw String emitted by getAlipayAuthSignStr; the cast fails if the response is
     * not a String.
     */
    public void getWalletNotice(final ResultCallback<String> resultCallback) {
        NetUtil.subscribeWallet(getWalletPaymentApi().getAlipayAuthSignStr(), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(resultCallback, () -> retry(resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(ResultCallback resultCallback) {
                getWalletNotice(resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(String s) {
                resultCallback.onSuccess(s);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void bindAlipay(BindAlipayReq bindAlipayReq, final ResultCallback<Object> resultCallback) {
        NetUtil.subscribeWallet(getWalletPaymentApi().bindAlipay(JsonUtils.toJson(bindAlipayReq)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(resultCallback, () -> retry(bindAlipayReq, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(BindAlipayReq request, ResultCallback resultCallback) {
                bindAlipay(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    public void unbindAccount(UnBindReq req, final ResultCallback<Object> resultCallback) {
        NetUtil.subscribeWallet(getWalletPaymentApi().unbindPayment(JsonUtils.toJson(req)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(resultCallback, () -> retry(req, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(UnBindReq request, ResultCallback resultCallback) {
                unbindAccount(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    /**
     * Unlike the other payment calls, the refresh here always requests the token with
     * GetWalletTokenReq(0).
     */
    public void payByWallet(PayByWalletReq req, final ResultCallback<Object> resultCallback) {
        NetUtil.subscribeWallet(getWalletPaymentApi().payWallet(JsonUtils.toJson(req)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithTokenAndRequest(resultCallback, () -> retry(req, resultCallback), new GetWalletTokenReq(0));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(PayByWalletReq request, ResultCallback resultCallback) {
                payByWallet(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    // Used when a wallet call fails with code 4001: fetches and stores a new token, then runs the callback.
    private void retryWithToken(ResultCallback resultCallback, TokenCallback callback) {
        retryWithTokenAndRequest(resultCallback, callback, new GetWalletTokenReq(null));
    }

    /**
     * Order matters: the new token is saved before the callback reruns the request, so the rerun
     * goes out with it. If the token response is null, neither the rerun nor resultCallback is
     * invoked, and the caller gets no result.
     */
    private void retryWithTokenAndRequest(ResultCallback resultCallback, TokenCallback callback, GetWalletTokenReq request) {
        fetchWalletToken(new ResultCallback<WalletTokenResp>() {
            @Override
            public void onSuccess(WalletTokenResp result) {
                if (result != null) {
                    // Overwrites the stored token for every later request, not just the one being
                    // retried.
                    AccountUtil.getInstance().saveToken(result.getToken());
                    callback.onTokenResult();
                }
            }

            @Override
            public void onError(NetException e) {
                // The caller sees the token fetch error, not the 4001 that started the refresh.
                resultCallback.onError(e);
            }
        }, request);
    }

    private void uploadImage(String fileName, byte[] bytes, final ResultCallback<Object> resultCallback) {
        // Observable.just evaluates its argument at once, so the Call is built and the body
        // wrapped on the calling thread. Only Call.execute in map runs on the subscribeOn
        // scheduler, and results come back on the Android main thread.
        Observable.just(getImageUploadApi().uploadImage(fileName, buildOctetStreamBody(bytes)))
                .map(Call::execute)
                .subscribeOn(io.reactivex.e.a.b())
                .unsubscribeOn(io.reactivex.e.a.b())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<ResponseBody>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Response<ResponseBody> response) {
                handleResponse(response);
            }

            public void handleResponse(Response<ResponseBody> response) {
                // Only 200 counts as success; other 2xx codes such as 204 are reported as failures
                // with the HTTP status as the code.
                if (response.code() != 200) {
                    resultCallback.onError(new NetException(new Throwable("图片上传失败"), response.code()));
                    return;
                }
                resultCallback.onSuccess(new Object());
            }

            @Override
            public void onError(Throwable e) {
                // Any exception, including one from Call.execute, is reported with the fixed code
                // 8917 and the original cause is dropped.
                resultCallback.onError(new NetException(new Throwable("图片上传失败"), 8917));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Removes through the iterator, because removing from the set while looping over it with a
     * for-each would throw ConcurrentModificationException. Disposing does not trigger the
     * callbacks, so cancelled requests report nothing.
     */
    public void disposeAll() {
        Iterator<Disposable> it = disposables.iterator();
        while (it.hasNext()) {
            Disposable item = it.next();
            item.dispose();
            it.remove();
        }
    }

    public RequestBody buildMultipartBody(Object object) {
        String json = JsonUtils.toJson(object);
        return MultipartBody.create(MediaType.parse("multipart/form-data"), json);
    }

    /**
     * With OkHttp 3, a media type without a charset is sent as UTF-8, and "; charset=utf-8" is
     * appended to the Content-Type header.
     */
    public RequestBody buildJsonBody(Object object) {
        String json = JsonUtils.toJson(object);
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * Sends the bytes unchanged; they are not copied, so changing the array before the upload runs
     * changes what is sent.
     */
    public RequestBody buildOctetStreamBody(byte[] body) {
        return RequestBody.create(MediaType.parse("application/octet-stream"), body);
    }

    /**
     * Each getter asks NetUtil for a service on each call. Base URLs differ: wallet business calls
     * use LqApiUrl, payment calls use FundApiUrl, uploads use OssBaseUrl.
     */
    public LaiquApi2 getWalletApi() {
        return NetUtil.createService(LaiquApi2.class, UrlConfig.getLqApiUrl());
    }

    /**
     * The int type is passed through to NetUtil.createService unchanged; its meaning is defined
     * there.
     */
    public LaiquApi2 getWalletApiWithType(int type) {
        return NetUtil.createService(LaiquApi2.class, UrlConfig.getLqApiUrl(), type);
    }

    private AreaApi getWalletAuthApi() {
        return NetUtil.createService(AreaApi.class, UrlConfig.getAppUrl());
    }

    public LaiquApi getAccountApi() {
        return NetUtil.createService(LaiquApi.class, UrlConfig.getAppUrl());
    }

    public KdjlBoxApi getAppConfigApi() {
        return NetUtil.createService(KdjlBoxApi.class, UrlConfig.getLqKdjlApiUrl());
    }

    public LaiquApi getAccountApiWithType(int type) {
        return NetUtil.createService(LaiquApi.class, UrlConfig.getAppUrl(), type);
    }

    public BillApi getSmsApi() {
        return NetUtil.createService(BillApi.class, UrlConfig.getLqApiUrl());
    }

    public BillApi getSmsApiWithType(int type) {
        return NetUtil.createService(BillApi.class, UrlConfig.getLqApiUrl(), type);
    }

    private ImgUploadApi getImageUploadApi() {
        return NetUtil.createService(ImgUploadApi.class, UrlConfig.getOssBaseUrl());
    }

    private LocationApi getFileApi() {
        return NetUtil.createService(LocationApi.class, UrlConfig.getGpsUploadUrl());
    }

    public AppOperateService getSettingsApi() {
        return NetUtil.createService(AppOperateService.class, UrlConfig.getPxApiUrl());
    }

    /**
     * Its methods take JSON strings rather than RequestBody, and its observers use
     * subscribeWallet, which is where code 4001 comes from.
     */
    public WalletApi getWalletPaymentApi() {
        return NetUtil.createService(WalletApi.class, UrlConfig.getFundApiUrl());
    }

    /**
     * Runs after a fresh token has been stored; implementations rerun the request that failed with
     * 4001.
     */
    interface TokenCallback {

        void onTokenResult();
    }

}
