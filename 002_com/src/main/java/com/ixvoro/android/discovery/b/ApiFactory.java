/*
 * Builds and caches a single Retrofit proxy for DiscoveryApi the first time it is needed. Every
 * call goes through one static OkHttp client. Its application interceptor adds session headers,
 * and a network interceptor then sees the outgoing request. Bodies are converted by a Jackson
 * mapper that reads leniently, handles Joda types and uses a fixed date pattern, and results are
 * wrapped in RxJava 2 types. The base URL is read from SessionManager only when the proxy is first
 * built.
 */
package com.ixvoro.android.discovery.b;

import com.ixvoro.android.discovery.core.SessionManager;
import com.ixvoro.android.discovery.c.DiscoveryApi;
import com.ixvoro.android.netmonitor.NetMonitorInterceptor;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.joda.time.DateTimeZone;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiFactory {

    /**
     * The service uses this client for every request. Failed connections are not retried
     * automatically, so a dropped connection shows up as an error in the returned stream.
     */
    private static final OkHttpClient httpClient
            = new OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new HeaderInterceptor())
            .addNetworkInterceptor(new NetMonitorInterceptor())
            .retryOnConnectionFailure(false)
            .build();

    private static volatile DiscoveryApi service = null;

    public static DiscoveryApi getService() {
        // Double-checked locking: because the field is volatile, callers after the first skip the
        // lock once the proxy is published.
        if (service == null) {
            synchronized (ApiFactory.class) {
                if (service == null) {
                    ObjectMapper objectMapper = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
                    // Dates are written with a colon before the milliseconds and a numeric zone
                    // offset such as +0100, in the device's default zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSSZ", Locale.US);
                    simpleDateFormat.setTimeZone(TimeZone.getDefault());
                    objectMapper.setDateFormat(simpleDateFormat);
                    objectMapper.setTimeZone(DateTimeZone.getDefault().toTimeZone());
                    objectMapper.registerModule(new JodaModule());
                    // Unknown JSON fields are ignored when reading, and null fields are left out
                    // when serializing.
                    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

                    Retrofit retrofit = new Retrofit
                            .Builder()
                            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .baseUrl(SessionManager.getInstance().getBaseUrl())
                            .client(httpClient)
                            .build();
                    service = retrofit.create(DiscoveryApi.class);
                }
            }
        }
        return service;
    }

}
