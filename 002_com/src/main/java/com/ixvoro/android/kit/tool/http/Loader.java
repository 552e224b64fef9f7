/*
 * Fetches a URL synchronously through the given client and returns the whole body as bytes,
 * blocking the calling thread. A non-2xx status, a missing body or any exception gives null.
 */
package com.ixvoro.android.kit.tool.http;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the bytes behind an address.
 */
public class Loader {

    private final OkHttpClient client;

    public Loader(OkHttpClient client) {
        this.client = client;
    }

    /**
     * The body of a GET of url; null when the request fails or answers with no body.
     */
    public byte[] load(String url) {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().bytes();
        } catch (Exception e) {
            return null;
        }
    }
}
