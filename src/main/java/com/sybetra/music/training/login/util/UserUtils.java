/*
 * Stores the logged-in user as Gson JSON and a separate long token in one private
 * SharedPreferences file, so both survive restarts. clear wipes both at logout.
 */
package com.sybetra.music.training.login.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sybetra.music.training.login.bean.User;

/**
 * 保存登录用户与长 token (SharedPreferences), 重启应用后仍然可用.
 */
public class UserUtils {

    private static final String PREFS = "user_info";
    private static final String KEY_USER = "user";
    private static final String KEY_LONG_TOKEN = "long_token";

    private static SharedPreferences prefs(Context context) {
        // Going through the application context lets any Context be passed in.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 没有登录时返回一个空的用户 (身份为 null, 即游客)
     */
    public static User getUser(Context context) {
        String json = prefs(context).getString(KEY_USER, null);
        // A stored "null" (from saving a null user) parses to null, and the next line turns that
        // into an empty User too, so callers never get null.
        User user = json == null ? null : new Gson().fromJson(json, User.class);
        return user == null ? new User() : user;
    }

    public static void saveUser(Context context, User user) {
        // apply writes to disk asynchronously, but a read right after it in the same process
        // already sees the new value.
        prefs(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static void saveLongToken(Context context, String token) {
        prefs(context).edit().putString(KEY_LONG_TOKEN, token).apply();
    }

    public static String getLongToken(Context context) {
        return prefs(context).getString(KEY_LONG_TOKEN, null);
    }

    /**
     * 退出登录时清除用户与 token
     */
    public static void clear(Context context) {
        // Removes every key in the file, user and token alike.
        prefs(context).edit().clear().apply();
    }
}
