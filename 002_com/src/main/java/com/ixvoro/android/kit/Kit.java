/*
 * Holds one lazily made set of shared tools: an OkHttp client with the network-monitor
 * interceptor, a Gson, a Loader built on that same client, and a cached thread pool. Callers reach
 * them through getInstance and the accessors, and HttpTask sends its requests through this client
 * and pool.
 */
package com.ixvoro.android.kit;

import com.google.gson.Gson;
import com.ixvoro.android.kit.tool.http.Loader;
import com.ixvoro.android.netmonitor.NetMonitorInterceptor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Shared tools of the kit: the HTTP client, the JSON tool, the byte loader and the worker threads.
 */
public final class Kit {

    /**
     * volatile, so the double-checked lock hands other threads a fully built Kit.
     */
    private static volatile Kit instance;

    private final OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new NetMonitorInterceptor()).build();
    private final Gson gson = new Gson();
    private final Loader loader = new Loader(client);
    /**
     * A cached pool starts a thread for each concurrent task when none is idle and reuses idle
     * threads.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private Kit() {
    }

    public static Kit getInstance() {
        if (instance == null) {
            synchronized (Kit.class) {
                if (instance == null) {
                    instance = new Kit();
                }
            }
        }
        return instance;
    }

    public OkHttpClient client() {
        return client;
    }

    public Gson json() {
        return gson;
    }

    public Loader loader() {
        return loader;
    }

    public ExecutorService executor() {
        return executor;
    }

    /**
     * Runs the task on the calling thread; a task that throws gives null.
     */
    public <T> T execute(Callable<T> task) {
        try {
            return task.call();
        } catch (Exception e) {
            return null;
        }
    }
}
