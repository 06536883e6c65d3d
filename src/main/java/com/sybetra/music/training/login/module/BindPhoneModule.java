/*
 * Sends phone-binding requests through RetrofitManager, each wrapped in a ProgressSubscriber whose
 * onNext judges the server reply. Accepted replies go to the caller's OnDataCallback; rejected
 * ones are shown as a short toast of the server message, and onError is not called from these
 * handlers. The three methods differ in what counts as success and in what they pass on.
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

public class BindPhoneModule {

    /**
     * 绑定手机号
     *
     * @param context
     * @param phone
     * @param openid
     * @param messageCode
     * @param callback
     */
    public void postBindPhone(Context context, String phone, String openid, String messageCode, final OnDataCallback<User> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().logins(phone, openid, messageCode),
                new ProgressSubscriber<HttpResult<User>>(context, new RequestImpl<HttpResult<User>>() {
                    @Override
                    public void onNext(HttpResult<User> result) {
                        // Only the code is checked, so a 200 reply without data hands null to the
                        // callback.
                        if (result.getCode() == 200) {
                            callback.onSuccessResult(result.getData());
                        } else {
                            // Appending "" turns a null server message into the text "null"
                            // instead of passing null to the toast.
                            Toast.makeText(context, result.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }


    /**
     * 微信绑定手机发送验证码
     *
     * @param context
     * @param phoneNumber
     * @param callback
     */
    public void getWXBindMsgCode(Context context, String phoneNumber, final OnDataCallback callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getWXBindMsgCode(phoneNumber),
                new ProgressSubscriber<HttpResult<String>>(context, new RequestImpl<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        // On success the server message is both passed to the callback and toasted
                        // here.
                        if (result.isSuccess()) {
                            callback.onSuccessResult(result.getMsg());
                            Toast.makeText(context, result.getMsg() + "", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, result.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    public void managerWeChatBindPhone(Context context, String openId, String unionid, String nickName, String headimg, String phone, String messageCode, final OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerWeChatBindPhone(openId, unionid, nickName, headimg, phone, messageCode),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        // Needs both non-null data and code 200; the whole HttpResult, not just
                        // its data, is handed on.
                        if (result.getData() != null && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            Toast.makeText(context, result.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
