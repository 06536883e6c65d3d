/*
 * Submits student or teacher registration through RetrofitManager and a ProgressSubscriber. Both
 * methods toast the server message on every reply. Only when the reply reports success do they
 * pass that message to the callback; the RegisterBean data is not passed on.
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
import com.sybetra.music.training.login.bean.RegisterBean;

public class RegisterModule {

    /**
     * The password arrives already encrypted from RegisterPresenter and is forwarded unchanged
     * with the phone and the SMS code.
     */
    public void studentRegisterModuleInfo(Context context, String phone, String password, String messageCode, final OnDataCallback callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().studentRegister(phone, password, messageCode),
                new ProgressSubscriber<HttpResult<RegisterBean>>(context, new RequestImpl<HttpResult<RegisterBean>>() {
                    @Override
                    public void onNext(HttpResult<RegisterBean> result) {
                        // Toasting before the callback means the message is already queued when
                        // RegisterPresenter's handler closes the screen.
                        if (result.isSuccess()) {
                            Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                            callback.onSuccessResult(result.getMsg());
                        } else {
                            // A failed reply ends here: onError is not called, so the caller's
                            // screen stays open for another try.
                            Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    public void teacherRegisterModuleInfo(Context context, String phone, String password, String messageCode, final OnDataCallback callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().teacherRegister(phone, password, messageCode),
                new ProgressSubscriber<HttpResult<RegisterBean>>(context, new RequestImpl<HttpResult<RegisterBean>>() {
                    @Override
                    public void onNext(HttpResult<RegisterBean> result) {
                        // Every reply is toasted. Only a success reaches the callback.
                        Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                        if (result.isSuccess()) {
                            callback.onSuccessResult(result.getMsg());
                        }
                    }
                }));
    }
}
