/*
 * Wraps one shared Gson instance. Objects become JSON trees, and a JsonParseException during
 * parsing, which includes syntax errors, returns null instead of throwing.
 */
package cn.alletia.nga.inner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

public class JsonHelper {
    private static final Gson GSON = new Gson();

    public static JsonElement toJson(Object object) {
        return GSON.toJsonTree(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
