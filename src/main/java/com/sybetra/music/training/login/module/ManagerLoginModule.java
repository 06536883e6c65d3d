/*
 * Wraps login-related API calls: phone-code login, WeChat login, code requests, password change
 * and WeChat auth lookup. Each call is subscribed through RetrofitManager with a
 * ProgressSubscriber. Its onNext decides whether the reply counts, then either passes a value to
 * the OnDataCallback or toasts the server message. The test differs per method: some check code
 * and data, some only data, and getWXAuth checks nothing.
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

public class ManagerLoginModule {

    public void loginByPhone(Context context, String phone, String messageCode, final OnDataCallback<User> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerLogin(phone, messageCode),
                new ProgressSubscriber<HttpResult<User>>(context, new RequestImpl<HttpResult<User>>() {
                    @Override
                    public void onNext(HttpResult<User> result) {
                        // A reply counts only if it carries data and code 200; otherwise the
                        // message is toasted and the callback gets nothing.
                        if (result.getData() != null && result.getCode() == 200) {
                            callback.onSuccessResult(result.getData());
                        } else {
                            Toast.makeText(context, result.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    public void weChatLogin(Context context, String headimg, String nickName, String openid, String unionid, final OnDataCallback<User> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().weChatLogin(headimg, nickName, openid, unionid),
                new ProgressSubscriber<HttpResult<User>>(context, new RequestImpl<HttpResult<User>>() {
                    @Override
                    public void onNext(HttpResult<User> result) {
                        // Only the presence of data is tested; the response code is not examined,
                        // so a non-200 reply that still carries data reaches the callback.
                        if (result.getData() != null) {
                            callback.onSuccessResult(result.getData());
                        } else {
                            Toast.makeText(context, result.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    public void requestGetVerifyCode(Context context, String phoneNumber, String source, String registerType, final OnDataCallback callback) {
        // Uses the same getWXBindMsgCode endpoint as BindPhoneModule's WeChat binding code
        // request. On success the callback receives the server message, not data, and no toast is
        // shown.
        RetrofitManager.toSubscribe(ApiClient.getApiService().getWXBindMsgCode(phoneNumber),
                new ProgressSubscriber<HttpResult<String>>(context, new RequestImpl<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        if (result.isSuccess()) {
                            callback.onSuccessResult(result.getMsg());
                        } else {
                            Toast.makeText(context, result.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    //修改密码
    public void updatePasswordInfo(Context context, String password, String mobile, String identity, final OnDataCallback callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().alterPassword(password, mobile, identity),
                new ProgressSubscriber<HttpResult<String>>(context, new RequestImpl<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        // The callback receives the server message only on success; otherwise it is toasted.
                        if (result.isSuccess()) {
                            callback.onSuccessResult(result.getMsg());
                        } else {
                            Toast.makeText(context, result.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    public void getWXAuth(Context context, String openId, String unionid, final OnDataCallback<HttpResult<User>> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getWXAuth(openId, unionid),
                new ProgressSubscriber<HttpResult<User>>(context, new RequestImpl<HttpResult<User>>() {
                    @Override
                    public void onNext(HttpResult<User> result) {
                        // Every reply, whatever its code or data, is handed to the callback
                        // unfiltered, so the caller must inspect code and data itself; no toast is
                        // shown here.
                        callback.onSuccessResult(result);
                    }
                }));
    }
}
