/*
 * Abstract base of every request type. Each subclass binds its response class and the endpoint
 * name it is posted to, and supplies a check hook that may throw ApiException.
 */
package com.sydelix.logistics.mobile.protocol.request;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

/**
 * A request to the module's server: its fields are the body, getApiMethodName() the path it is
 * posted to, getResponseClass() the class its reply is read as.
 */
public abstract class BestRequest<T extends BestResponse> {

    public abstract Class<T> getResponseClass();

    public abstract String getApiMethodName();

    /**
     * Every subclass shown leaves this empty, so it accepts any field values.
     */
    public abstract void check() throws ApiException;
}
