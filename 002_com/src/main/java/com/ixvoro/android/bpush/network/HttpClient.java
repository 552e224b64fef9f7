/*
 * Sends JSON POST requests to the push server through one shared OkHttp client and routes outcomes
 * to a ResponseCallback. post serializes the request model, adds serviceId and sign headers
 * derived from the configured project id, and enqueues the call. Transport errors and non-2xx
 * replies go straight to the callback's onFailure, while a successful body is handed to
 * parseResponse, which uses runOnMainThread to deliver the parsed result on the main thread. BPush
 * must be configured before the first request, because the headers read its config.
 */
package com.ixvoro.android.bpush.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixvoro.android.bpush.BPush;
import com.ixvoro.android.bpush.util.CommonUtils;
import com.ixvoro.android.bpush.util.GsonUtils;
import com.ixvoro.android.netmonitor.NetMonitorInterceptor;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

class HttpClient {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built client to other
     * threads.
     */
    private static volatile HttpClient instance;

    private static final String TAG = HttpClient.class.getSimpleName();

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private OkHttpClient httpClient;

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Every request shares these 30-second connect, read and write timeouts, the network monitor
     * interceptor, and TLS set up with the HttpsTrustManager plus the platform's default hostname
     * check.
     */
    private HttpClient() {
        HttpsTrustManager trustManager = new HttpsTrustManager();
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(new NetMonitorInterceptor())
                .sslSocketFactory(createSslSocketFactory(trustManager), trustManager)
                .hostnameVerifier((hostname, session) -> verifyHostname(hostname, session)).build();
    }

    /**
     * Returns null if the SSL context cannot be created or initialized; the exception is only
     * printed.
     */
    private static SSLSocketFactory createSslSocketFactory(TrustManager trustManager) {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    private static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    private RequestBody buildRequestBody(Object requestModel) {
        String json = GsonUtils.toJson(requestModel);
        Log.d(TAG, "RequestBody:" + json);
        return RequestBody.create(JSON_TYPE, json);
    }

    private Request buildRequest(String url, Object requestModel) {
        return new Request.Builder().url(url).headers(buildHeaders()).post(buildRequestBody(requestModel)).build();
    }

    private Headers buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("serviceId", BPush.getInstance().getConfig().projectId);
        headers.put("sign", buildSignature());
        // only header names are logged, the sign stays out of the log
        Log.d(TAG, "Headers:" + headers.keySet());
        return Headers.of(headers);
    }

    /**
     * Digest of the project id followed by a fixed suffix, so every request from one project
     * carries the same sign value.
     */
    private String buildSignature() {
        return CommonUtils.digest(BPush.getInstance().getConfig().projectId + "SIGN_SALT_PLACEHOLDER");
    }

    /**
     * enqueue returns at once; both Callback methods then run on an OkHttp worker thread, so
     * failures reported here reach onFailure off the main thread.
     */
    void post(String url, Object requestModel, final ResponseCallback callback) {
        Call call = httpClient.newCall(buildRequest(url, requestModel));
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, e.getMessage(), e);
                // Network errors such as timeouts are reported with code 999990 and the exception
                // message.
                callback.onFailure(e.getMessage(), 999990);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i(TAG, response.toString());
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    if (null == responseBody) {
                        Log.w(TAG, "responseBody is null");
                        callback.onFailure("responseBody is null", 999991);
                    } else {
                        // string() reads the whole body and closes it, so it can be consumed only
                        // this once.
                        String bodyStr = responseBody.string();
                        Log.d(TAG, "ResponseBody:" + bodyStr);
                        callback.parseResponse(bodyStr);
                    }
                } else {
                    Log.w(TAG, "request failure:" + response.message());
                    // Non-2xx replies pass through the HTTP reason phrase and status, for example
                    // 404.
                    callback.onFailure(response.message(), response.code());
                }
            }
        });
    }

    void runOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }
}
