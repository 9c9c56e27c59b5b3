/*
 * Converts between objects and JSON text through one shared Gson instance. Failures in toStr,
 * toObject and toList are logged and give null, while toListMaps and toMap let parse exceptions
 * reach the caller.
 */
package com.im.framework.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class JsonUtil {
    private static Gson gson = new Gson();

    private JsonUtil() {
    }
    public static String toStr(Object src) {
        // A null object gives null, as does any exception thrown while serializing.
        if (src == null) return null;
        String result = null;
        try {
            if (gson != null) {
                result = gson.toJson(src);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        T t = null;

        // A null or empty string skips parsing and gives null; only JsonSyntaxException is caught,
        // so other runtime exceptions propagate.
        if (json != null && !json.isEmpty())
            try {
                if (gson != null) {
                    t = gson.fromJson(json, clazz);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        return t;
    }

    public static <T> List<T> toList(String json) {

        List<T> list = null;
        try {
            if (gson != null) {
                // T is erased at runtime, so the type token holds only a type variable and Gson
                // fills the list with its default types, such as maps for objects and doubles for
                // numbers, not instances of T.
                list = gson.fromJson(json, new TypeToken<List<T>>() {
                }.getType());
            }
        } catch (Exception e) {
            Log.e("JsonUtil", "jsonToList: ", e);
        }

        return list;
    }

    public static <T> List<Map<String, T>> toListMaps(String json) {

        List<Map<String, T>> list = null;
        if (gson != null) {
            // The same erasure applies here and in toMap, and malformed JSON throws out of the
            // method.
            list = gson.fromJson(json, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return list;
    }

    public static <T> Map<String, T> toMap(String json) {

        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(json, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

}
