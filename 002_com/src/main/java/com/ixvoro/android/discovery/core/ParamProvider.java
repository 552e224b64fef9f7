/*
 * Supplies a string-to-string parameter map on demand; SessionManager stores one provider for
 * lookup.
 */
package com.ixvoro.android.discovery.core;

import java.util.Map;

public interface ParamProvider {
    Map<String, String> getParam();
}
