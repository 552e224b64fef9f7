/*
 * Posts protocol requests to the server and turns the replies into typed responses. setToken loads
 * the session and extra headers, and execute then sends both with every request. send runs execute
 * on a pooled thread and posts the result or the ApiException to a Handler. The session and header
 * map are shared by all calls, so a setToken call is seen by every request built after it.
 */
package com.sydelix.mobile.module.app;

import android.content.Context;

import com.sydelix.logistics.mobile.protocol.entity.User;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.exception.ErrorCode;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;

import android.os.Handler;
import android.os.Looper;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the protocol requests to the module's server: each request is posted as JSON to
 * server + getApiMethodName(), with the session's token and the client headers, and the reply
 * read as getResponseClass().
 */
public class ModuleClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Mirrors the fields taken from a User in setToken; all four are null while logged out.
     */
    public static class Session {
        private String domain;
        private String account;
        private String token;
        private Long userId;

        public String getDomain() {
            return domain;
        }

        public String getAccount() {
            return account;
        }

        public String getToken() {
            return token;
        }

        public Long getUserId() {
            return userId;
        }
    }

    private final Context context;
    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * A cached pool grows a thread for each concurrent send and reuses idle ones.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Session session = new Session();
    /**
     * Replaced as a whole by every setToken call, not merged.
     */
    private final Map<String, String> header = new HashMap<>();

    ModuleClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Session getSession() {
        return session;
    }

    public void setToken(User user, Map<String, String> header) {
        if (user == null) {
            session.domain = null;
            session.account = null;
            session.token = null;
            session.userId = null;
        } else {
            session.domain = user.getDomain();
            session.account = user.getUsername();
            session.token = user.getToken();
            session.userId = user.getId();
        }
        // Headers are cleared even when null is passed, so logging out also drops the client
        // headers.
        this.header.clear();
        if (header != null) {
            this.header.putAll(header);
        }
    }

    /** Address of a QR-code picture the server names by its relative path. */
    public String getQrCodeUrl(String relativePath) {
        String path = relativePath == null ? "" : relativePath;
        // An absolute address is returned as is. Otherwise a leading slash is dropped and the path
        // is appended to the server URL, so "/a.png" becomes the server URL plus "a.png". A null
        // path gives the server URL alone.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return NetConfig.getServerUrl(context) + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** Address of the picture of a WeChat query code. */
    public String getMinaCodeQrCodeUrl(String refMinaCode) {
        // The value is appended without URL encoding.
        return NetConfig.getServerUrl(context) + "minaCodeQrCode.do?refMinaCode=" + refMinaCode;
    }

    /** Sends the request and reads its reply; blocks, so call it off the main thread. */
    public <T extends BestResponse> T execute(BestRequest<T> request) throws ApiException {
        // Runs the request's own check before anything is sent.
        request.check();
        Request.Builder builder = new Request.Builder()
                .url(NetConfig.getServerUrl(context) + request.getApiMethodName())
                .post(RequestBody.create(JSON, JsonUtil.toJson(request)));
        for (Map.Entry<String, String> entry : header.entrySet()) {
            // Entries with null values are skipped rather than sent.
            if (entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        // Set after the map's entries, so these replace any token or userId header of the same
        // name that the map holds.
        if (session.token != null) {
            builder.header("token", session.token);
        }
        if (session.userId != null) {
            builder.header("userId", String.valueOf(session.userId));
        }
        // The try-with-resources closes the response on every path, including the throws below.
        try (Response response = http.newCall(builder.build()).execute()) {
            // Any non-2xx status counts as a network error; the status code goes into the message.
            if (!response.isSuccessful() || response.body() == null) {
                throw new ApiException(ErrorCode.NETWORK_ERROR, "网络错误：" + response.code());
            }
            // An empty or malformed body makes JsonUtil return null, which becomes a data-format
            // error.
            T result = JsonUtil.fromJson(response.body().string(), request.getResponseClass());
            if (result == null) {
                throw new ApiException(ErrorCode.DATA_FORMAT_ERROR, "数据格式错误");
            }
            return result;
        } catch (IOException e) {
            // Timeouts and connection failures end up here as network errors with the exception's
            // message.
            throw new ApiException(ErrorCode.NETWORK_ERROR, "网络错误：" + e.getMessage());
        }
    }

    /** Sends the request off the main thread; the callback runs on the handler's thread. */
    public <T extends BestResponse> void send(final BestRequest<T> request, final ApiCallBack<T> callBack, Handler handler) {
        // Without a handler, the callback runs on the main thread.
        final Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // For a given request, exactly one of success or error is posted, and never on
                    // the worker thread.
                    final T result = execute(request);
                    target.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.success(result);
                        }
                    });
                } catch (final ApiException e) {
                    target.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.error(e);
                        }
                    });
                }
            }
        });
    }
}
