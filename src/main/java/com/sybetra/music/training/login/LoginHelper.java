/*
 * Singleton for login state. The online flag lives in private SharedPreferences, while the current
 * User is kept in memory and loaded from UserUtils by init. userExit resets the flag, the stored
 * user and the in-memory user together.
 */
package com.sybetra.music.training.login;

import android.content.Context;

import com.sybetra.music.training.TrainingApplication;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

/**
 * 登录状态: 是否在线 (保存在本地, 重启后仍然有效) 与内存中的当前用户.
 */
public class LoginHelper {

    private static final String PREFS = "login_state";
    private static final String KEY_ONLINE = "online";
    private static final LoginHelper instance = new LoginHelper();

    /**
     * Starts as an empty User, so getUserBean is not null before init. After init it holds
     * whatever UserUtils.getUser returns.
     */
    private User userBean = new User();

    private LoginHelper() {
    }

    public static LoginHelper getInstance() {
        return instance;
    }

    /**
     * 从本地读取已保存的用户
     */
    public void init() {
        userBean = UserUtils.getUser(context());
    }

    public User getUserBean() {
        return userBean;
    }

    public boolean isOnline() {
        // Reads false when the flag has never been written.
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ONLINE, false);
    }

    public void setOnline(boolean online) {
        context().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ONLINE, online).apply();
    }

    /**
     * 退出登录: 清除在线状态、本地用户与 token
     */
    public void userExit() {
        // Clears the flag before the stored user, then replaces the in-memory user with a fresh
        // empty one.
        setOnline(false);
        UserUtils.clear(context());
        userBean = new User();
    }

    private static Context context() {
        return TrainingApplication.getContext();
    }
}
