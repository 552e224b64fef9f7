/*
 * Wraps one shared Gson instance for JSON conversion. Both fromJson overloads print parse errors
 * and return null instead of throwing, so callers must check for null.
 */
package com.ixvoro.android.bpush.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class GsonUtils {

  private static final Gson gson = new Gson();

  public static String toJson(Object object) {
    return gson.toJson(object);
  }

  static JsonElement toJsonTree(Object object) {
    return gson.toJsonTree(object);
  }

  public static <T> T fromJson(String json, Class<T> typeOfT) {

    try {

      return gson.fromJson(json, typeOfT);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * This overload serves generic targets, such as a TypeToken for HashMap<String, String>.
   */
  public static <T> T fromJson(String json, Type typeOfT) {

    try {

      return gson.fromJson(json, typeOfT);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

}
