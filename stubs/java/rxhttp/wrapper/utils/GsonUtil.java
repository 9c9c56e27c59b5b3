// Stand-in for RxHttp's GsonUtil (library not served): Gson parsing, null when the json does
// not parse.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T getObject(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Throwable e) {
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
