/*
 * Sends the login page's network requests and turns each server reply into either a callback or a
 * short toast. Both methods go through RetrofitManager.toSubscribe with a ProgressSubscriber, and
 * only onNext is overridden, so the callback runs only when a reply arrives. The verification-code
 * request used by password recovery is inherited from ManagerLoginModule.
 */
package com.sybetra.music.training.login.module;

import android.content.Context;
import android.widget.Toast;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.bean.User;

/**
 * 登录页的网络请求: 验证码、微信登录、修改密码与 ManagerLoginModule 相同, 另加手机号验证码登录.
 */
public class LoginModule extends ManagerLoginModule {

    /**
     * 手机号 + 验证码 (或密码, 已加密) 登录; openid 为空表示不绑定微信
     */
    public void loginModuleInfos(Context context, String phone, String openid, String messageCode, String password, final OnDataCallback<User> callback) {
        // The call succeeds only when the reply code is 200 and data is non-null. Any other reply
        // is shown as its message and the callback is not invoked. The password argument is
        // expected to be encrypted already.
        RetrofitManager.toSubscribe(ApiClient.getApiService().logins(phone, openid, messageCode, password),
                new ProgressSubscriber<HttpResult<User>>(context, new RequestImpl<HttpResult<User>>() {
                    @Override
                    public void onNext(HttpResult<User> result) {
                        if (result.getData() != null && result.getCode() == 200) {
                            callback.onSuccessResult(result.getData());
                        } else {
                            // Appending "" means a null message shows as the text "null" instead
                            // of passing null to makeText.
                            Toast.makeText(context, result.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * 找回密码: 新密码 (已加密) 与发到该手机号的验证码一起提交; 服务器核对验证码后才修改
     */
    public void forgetPassword(Context context, String password, String mobile, String messageCode, final OnDataCallback callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().forgetPassword(password, mobile, messageCode),
                new ProgressSubscriber<HttpResult<String>>(context, new RequestImpl<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        // Unlike login, success here depends only on code 200. The callback gets
                        // the server's message text, not data, and the presenter shows that text
                        // as a toast.
                        if (result.getCode() == 200) {
                            callback.onSuccessResult(result.getMsg());
                        } else {
                            Toast.makeText(context, result.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
