/*
 * Turns protocol beans to JSON and back through one shared Gson, which is safe to share across
 * threads. Reading never throws for bad text: it gives null instead. ModuleClient.execute relies
 * on that null to report a data-format error.
 */
package com.sydelix.logistics.mobile.protocol.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON of the protocol beans: field names are the wire names, dates "yyyy-MM-dd HH:mm:ss".
 */
public class JsonUtil {

    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Returns null for null, empty or malformed text. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // The cast sends the call to the Type overload, so both overloads share the same null and
        // empty handling.
        return fromJson(json, (Type) clazz);
    }

    /** Returns null for null, empty or malformed text. */
    public static <T> T fromJson(String json, Type type) {
        // Only a zero length counts as empty here, so a text of spaces is passed on to Gson.
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
