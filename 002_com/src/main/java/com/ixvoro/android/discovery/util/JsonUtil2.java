/*
 * Converts the library's models to and from JSON with one Jackson mapper, configured once and
 * shared by all calls. Writing reports failure as null, while reading throws IOException for the
 * caller to handle.
 */
package com.ixvoro.android.discovery.util;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON of the library's models: fields are mapped directly (getters are not used), unknown keys
 * are ignored and null fields left out.
 */
public final class JsonUtil2 {

    private static final ObjectMapper mapper = new ObjectMapper()
            .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);

    private JsonUtil2() {
    }

    /**
     * The JSON text of the object, or null when it cannot be written.
     */
    public static String toJson(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, TypeReference<T> type) throws IOException {
        // The TypeReference keeps generic types such as List<HistoryMessage>, which a Class cannot
        // express.
        return mapper.readValue(json, type);
    }

    public static <T> T fromJson(String json, Class<T> type) throws IOException {
        return mapper.readValue(json, type);
    }
}
