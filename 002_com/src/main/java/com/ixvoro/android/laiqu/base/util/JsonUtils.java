/*
 * Every method goes through the single static MAPPER, so the modules and settings fixed at its
 * creation apply to all calls.
 */
package com.ixvoro.android.laiqu.base.util;

import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;

/**
 * JSON mapping over Jackson 2. Unknown properties are skipped so that models keep working when the
 * server adds fields; Joda types (e.g. SignInResModel.signTime) are mapped through JodaModule.
 * A failure to map returns null.
 */
public class JsonUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .registerModule(new JodaModule())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * The mapper is shared, so configuring the returned object changes it for every other method
     * here.
     */
    public static ObjectMapper getMapper() {
        return MAPPER;
    }

    public static String toJson(Object object) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null or empty string returns null before Jackson is called; malformed JSON or a type
     * mismatch is caught and also gives null, so callers cannot tell these cases apart.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return MAPPER.readValue(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The TypeReference form keeps generic element types, such as a List of a model class, which a
     * Class argument loses to erasure.
     */
    public static <T> T fromJson(String json, TypeReference<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (Exception e) {
            return null;
        }
    }

}
