/*
 * Converts objects to and from JSON text through Gson. Every failure is logged via printStackTrace
 * and LogUtils.e and returns null instead of throwing, so callers must treat null as either empty
 * input or a failed conversion.
 */
package cn.renneno.sbaselib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    private final static Gson GSON = new Gson();

    /**
     * 将对象转成json字符串
     *
     * @param object
     * @return 如果转换出错，返回null
     */
    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        try {
            return GSON.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);

        }
        return null;
    }

    //解析json数组
    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        try {
            List<T> mGsonList = new ArrayList<T>();
            // Input that is not a JSON array, such as a JSON object, makes getAsJsonArray throw.
            // That exception is caught below, so the method returns null rather than an empty
            // list.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                mGsonList.add(new Gson().fromJson(elem, type));
            }
            return mGsonList;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);

        }
        return null;
    }

    /**
     * 将json字符串转成对象
     *
     * @param json
     * @param type
     * @return
     */
    public static <T> T fromJson(String json, Class<T> T) {
        if (json == null) {
            return null;
        }
        // Empty text is rejected here, so it yields null without reaching Gson.
        if ("".equals(json)) {
            return null;
        }

        try {
            return GSON.fromJson(json, T);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);

        }
        return null;
    }
}
