/*
 * Base for request callbacks: turns a raw response body into the BPResponse subtype named by the
 * subclass's type argument and delivers success or failure on the main thread. A status of 200
 * goes to onSuccess, anything else to onFailure with the server message and status.
 */
package com.ixvoro.android.bpush.network;

import com.ixvoro.android.bpush.util.GsonUtils;
import com.ixvoro.android.bpush.network.model.BPResponse;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResponseCallback<T extends BPResponse> {

    public abstract void onSuccess(T responseModel);

    public abstract void onFailure(String error, int code);

    // package
    void parseResponse(String responseBody) {
        try {
            // Any parse error, including a subclass whose generic superclass is not parameterized,
            // lands in the catch and is reported as code 999992.
            final BPResponse response = (BPResponse) GsonUtils.fromJson(responseBody, getResponseType(getClass()));
            HttpClient.getInstance().runOnMainThread(() -> handleResponse(response));
        } catch (Exception e) {
            e.printStackTrace();
            postFailure("Json解析失败", 999992);
        }
    }

    private void handleResponse(BPResponse response) {
        if (null == response) {
            postFailure("Json解析失败", 999992);
            return;
        }
        if (response.status == 200) {
            onSuccess((T) response);
        } else {
            postFailure(response.message, response.status);
        }
    }

    private void notifyFailure(String error, int code) {
        onFailure(error, code);
    }

    // package
    void postFailure(String error, int code) {
        HttpClient.getInstance().runOnMainThread(() -> notifyFailure(error, code));
    }

    /**
     * For new ResponseCallback<BPResponse<String>>() {} this yields BPResponse<String>, so
     * subclasses must name the type argument directly.
     */
    private Type getResponseType(Class<?> clazz) {
        Type superClass = clazz.getGenericSuperclass();
        if (null == superClass) {
            return null;
        }
        return $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
    }
}
