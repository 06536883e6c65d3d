/*
 * Logs a user into the NIM messaging service with an account, token and app key. On a successful
 * login it hands control to LoginHelper's init; failures and exceptions are only written to the
 * log.
 */
package com.sybetra.music.training.yunXinSDK;

import android.util.Log;

import com.sybetra.music.training.login.LoginHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class LoginAccount {
    private static LoginAccount loginAccount;
    private static String TAG = "=== LoginAccount ===";

    /**
     * Creates the single instance lazily on the first call and returns that same object on every
     * later call.
     */
    public static LoginAccount getInstance(){
        if (loginAccount == null){
            loginAccount = new LoginAccount();
        }
        return loginAccount;
    }

    private LoginAccount(){
    }

    /**
     * 登录账号服务器
     */
    public static void doLogin(String account,String token,String appKey){
        LoginInfo loginInfo = new LoginInfo(account,token,appKey);
        // 登录
        RequestCallback<LoginInfo> opt = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
               LoginHelper.getInstance().init();
            }

            @Override
            public void onFailed(int code) {
                    Log.d(TAG, "= onFailed: = " + code);

            }

            @Override
            public void onException(Throwable exception) {
                Log.d(TAG, " Exception: " + exception);
            }
        };

        // The login call is asynchronous, and the callback runs later once the server answers.
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(opt);
    }



}
