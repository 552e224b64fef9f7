/*
 * Creates Retrofit service proxies over one cached Retrofit per base address and timeout, each
 * with its own OkHttp client that adds an authorization header and passes traffic through the
 * network monitor. The subscribe methods then run a call: the request is made on the io scheduler,
 * and flatMap opens the reply envelope into its payload or a ResponseException. The observer
 * receives results on the main thread, or on io for subscribeBizOnIo, so HttpObserver subclasses
 * see envelope failures and HTTP errors alike through onError.
 */
package com.ixvoro.android.laiqu.base.net;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixvoro.android.laiqu.base.model.BizResponse;
import com.ixvoro.android.laiqu.base.model.WalletResponse;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.netmonitor.NetMonitorInterceptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the Retrofit services and runs their calls: the request goes out on the io scheduler,
 * the reply envelope is opened (a failed one becomes a ResponseException), and the observer is
 * called on the main thread.
 * <p>
 * Envelopes: a BizResponse succeeds when status is {@link #STATUS_SUCCESS}; otherwise errorCode
 * and errorMsg describe the failure. A WalletResponse succeeds when success is true; otherwise
 * errorcode (4001: wallet token expired) and message describe it. A successful reply without a
 * payload completes without onNext.
 */
public class NetUtil {

    public static final int STATUS_SUCCESS = 1;

    /**
     * Seconds a request may take when the caller names no timeout.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    private static final String HEADER_AUTHORIZATION = "Authorization";

    /**
     * Unknown JSON properties are ignored, so fields added to a reply do not break parsing.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Keyed by base address plus timeout, so the same address with timeout 30 and with timeout 60
     * gets two separate Retrofit instances and clients.
     */
    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();

    public static <T> T createService(Class<T> service, String baseUrl) {
        return createService(service, baseUrl, DEFAULT_TIMEOUT);
    }

    /**
     * @param timeout seconds the request may take to connect, send and read
     */
    public static <T> T createService(Class<T> service, String baseUrl, int timeout) {
        // UrlConfig rereads the server property, so a changed server address yields a new key and
        // a fresh Retrofit instead of reusing the old one.
        String key = baseUrl + "#" + timeout;
        Retrofit retrofit = RETROFITS.get(key);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(buildClient(baseUrl, timeout))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create(MAPPER))
                    .build();
            RETROFITS.put(key, retrofit);
        }
        return retrofit.create(service);
    }

    private static OkHttpClient buildClient(String baseUrl, int timeout) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor(baseUrl.equals(UrlConfig.getFundApiUrl())))
                .addNetworkInterceptor(new NetMonitorInterceptor())
                .build();
    }

    /**
     * Sends the token that login stored ("Bearer …"); the wallet server gets the wallet token
     * instead.
     */
    private static class TokenInterceptor implements Interceptor {

        private final boolean wallet;

        TokenInterceptor(boolean wallet) {
            this.wallet = wallet;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
            Request request = chain.request();
            // Tokens are read on every request, so a login or token refresh takes effect without
            // rebuilding clients.
            String token = wallet ? AccountUtil.getInstance().getWalletToken() : AccountUtil.getInstance().getToken();
            // An empty token sends no header, and a header already set by the service method is
            // left untouched.
            if (!TextUtils.isEmpty(token) && request.header(HEADER_AUTHORIZATION) == null) {
                request = request.newBuilder()
                        .header(HEADER_AUTHORIZATION, wallet ? "Bearer " + token : token)
                        .build();
            }
            return chain.proceed(request);
        }
    }

    public static <T> void subscribeBiz(Observable<BizResponse<T>> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(NetUtil::<T>openBiz)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Like subscribeBiz, but the observer is called on the io scheduler, for replies that need
     * heavy work before they reach the screen.
     */
    public static <T> void subscribeBizOnIo(Observable<BizResponse<T>> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(NetUtil::<T>openBiz)
                .observeOn(Schedulers.io())
                .subscribe(observer);
    }

    public static <T> void subscribeWallet(Observable<WalletResponse<T>> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(NetUtil::<T>openWallet)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static <T> Observable<T> openBiz(BizResponse<T> response) {
        // For example, status 0 with an empty errorMsg and message "timeout" becomes
        // ResponseException(errorCode, "timeout").
        if (response.status != STATUS_SUCCESS) {
            return Observable.error(new ResponseException(response.errorCode,
                    TextUtils.isEmpty(response.errorMsg) ? response.message : response.errorMsg));
        }
        // A null result completes the stream without onNext, so observers must not rely on
        // receiving a value.
        return response.result == null ? Observable.<T>empty() : Observable.just(response.result);
    }

    private static <T> Observable<T> openWallet(WalletResponse<T> response) {
        if (!response.success) {
            // Here the message comes straight from the envelope, with no fallback.
            return Observable.error(new ResponseException(response.errorcode, response.message));
        }
        return response.data == null ? Observable.<T>empty() : Observable.just(response.data);
    }
}
