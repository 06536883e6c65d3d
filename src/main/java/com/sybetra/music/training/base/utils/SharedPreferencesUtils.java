/*
 * Stores and reads values in one private preferences file, either as typed primitives chosen by
 * the runtime type of the value (or of the default when reading) or as Gson JSON strings for
 * objects and lists. A key must be read back the way it was written: an Integer saved by setParam
 * needs an Integer default in getParam, and a JSON-saved list needs getObjectList with the
 * matching array class. Writes use apply, so disk writes happen in the background.
 */
package com.sybetra.music.training.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SharedPreferences 存取
 */
public class SharedPreferencesUtils {
    /**
     * Every method here reads and writes this one file.
     */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存（String、Integer、Boolean、Float、Long）
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, Double included, is stored as its toString text; a null value stores
            // a null string.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates the in-memory copy at once, so a following read in the same process
        // already sees the new value.
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Here the default must be a String or null; with a null default a missing key returns
        // null.
        return sp.getString(key, (String) defaultObject);
    }

    /**
     * 对象以 JSON 保存
     */
    public static void saveObject(Context context, String key, Object object) {
        // A new Gson is built per call, and the stored text replaces whatever was under the key
        // before.
        getSp(context).edit().putString(key, new Gson().toJson(object)).apply();
    }

    /**
     * 读取以 JSON 保存的对象，没有时返回 null
     */
    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        String json = getSp(context).getString(key, null);
        // Only a missing key returns null; stored text that does not parse as JSON for clazz makes
        // Gson throw.
        return json == null ? null : new Gson().fromJson(json, clazz);
    }

    /**
     * 列表以 JSON 保存
     */
    public static <T> void saveDataList(Context context, String key, List<T> list) {
        // A list is stored as a JSON array, read back through an array class because the element
        // type is erased at runtime.
        saveObject(context, key, list);
    }

    /**
     * 读取以 JSON 保存的列表，没有时返回空列表
     */
    public static <T> List<T> getObjectList(Context context, String key, Class<T[]> clazz) {
        T[] array = getObject(context, key, clazz);
        // The array is copied into a new ArrayList so callers get a mutable list, e.g.
        // getObjectList(context, "k", String[].class) reads a String array and copies it.
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }
}
