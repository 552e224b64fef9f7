/*
 * T, bounded by BestResponse, fixes the reply class that success receives, so each request
 * declares the reply type it parses.
 */
package com.sydelix.logistics.mobile.protocol;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

/**
 * Answer of one request sent with doNetwork: success with the parsed reply, or error when the
 * request could not be sent or its reply not read.
 */
public interface ApiCallBack<T extends BestResponse> {

    void success(T result);

    void error(ApiException e);
}
