/*
 * Builds a fresh map for each request: the session's ParamProvider values first, then "peer".
 */
package com.ixvoro.android.discovery.util;

import com.ixvoro.android.discovery.core.ParamProvider;
import com.ixvoro.android.discovery.core.SessionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters: those of the app's ParamProvider plus the ones of the request.
 */
public final class ParamsBuilder {

    private ParamsBuilder() {
    }

    public static Map<String, String> buildPeerParams(String peer) {
        Map<String, String> params = new HashMap<>();
        ParamProvider provider = SessionManager.getInstance().getParamProvider();
        // With no provider, or no params from it, the map holds only "peer".
        if (provider != null && provider.getParam() != null) {
            params.putAll(provider.getParam());
        }
        // Put last, so it overrides any "peer" value from the provider.
        params.put("peer", peer);
        return params;
    }
}
