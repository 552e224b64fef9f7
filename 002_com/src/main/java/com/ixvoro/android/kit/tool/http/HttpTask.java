/*
 * Base for one HTTP call. A subclass sets the address and optional form fields, asLiveData runs
 * the request on Kit's pool, and parse turns the body into T. The result, or the exception, is
 * posted once into a fresh LiveData, wrapped in a Resource.
 */
package com.ixvoro.android.kit.tool.http;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.kit.Kit;
import com.ixvoro.android.kit.tool.data.Resource;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One HTTP request whose answer is parsed into T off the main thread. Subclasses set the address
 * and the form in {@link #buildRequest()}; the JSON body is read as the type argument of the
 * subclass unless {@link #parse(Response)} is overridden.
 */
public abstract class HttpTask<T> {

    private String url;
    private FormBody.Builder formBuilder;
    private final Request.Builder requestBuilder = new Request.Builder();

    protected void setUrl(String url) {
        this.url = url;
    }

    /**
     * Made on first use; calling this at all turns the request into a POST, even when no fields
     * are added.
     */
    protected FormBody.Builder formBuilder() {
        if (formBuilder == null) {
            formBuilder = new FormBody.Builder();
        }
        return formBuilder;
    }

    protected Request.Builder requestBuilder() {
        return requestBuilder;
    }

    protected Kit kit() {
        return Kit.getInstance();
    }

    /**
     * A POST of the form when one was filled, else a GET of the address.
     */
    protected Request buildRequest() {
        // Fills the shared builder, so headers a subclass added through requestBuilder are kept.
        requestBuilder.url(url);
        if (formBuilder != null) {
            requestBuilder.post(formBuilder.build());
        } else {
            requestBuilder.get();
        }
        return requestBuilder.build();
    }

    protected T parse(Response response) throws Exception {
        if (response.body() == null) {
            return null;
        }
        // Reads T from the type argument of the direct superclass, so a subclass must extend
        // HttpTask with a concrete type; for example, class UserTask extends HttpTask<User> parses
        // into User.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return kit().json().fromJson(response.body().string(), type);
    }

    /**
     * Sends the request on a worker thread and posts the parsed answer, or the error, once.
     */
    public LiveData<Resource<T>> asLiveData() {
        final MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();
        kit().executor().execute(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the response after parse reads it, so parse must not
                // keep the body for later.
                try (Response response = kit().client().newCall(buildRequest()).execute()) {
                    liveData.postValue(new Resource<>(parse(response), null));
                } catch (Exception e) {
                    liveData.postValue(new Resource<T>(null, e));
                }
            }
        });
        return liveData;
    }
}
