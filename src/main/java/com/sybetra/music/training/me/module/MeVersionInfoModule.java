/*
 * Requests the server's version info through RetrofitManager and reduces the outcome to the
 * OnDataCallback. A response with a non-null payload goes to onSuccessResult. A response without a
 * payload, or a failed request, goes to onError.
 */
package com.sybetra.music.training.me.module;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.me.bean.VersionInfoBean;

import rx.Subscriber;

/**
 * 获取服务器上的最新版本信息
 */
public class MeVersionInfoModule {

    public void getServerVersionName(final OnDataCallback<VersionInfoBean> callBack) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getServerVersionName(), new Subscriber<HttpResult<VersionInfoBean>>() {
            // onCompleted is left empty, so the callback hears only from onNext and onError.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage can be null, so the callback may receive a null error text.
                callBack.onError(e.getMessage());
            }

            @Override
            public void onNext(HttpResult<VersionInfoBean> result) {
                if (result.getData() != null) {
                    callBack.onSuccessResult(result.getData());
                } else {
                    callBack.onError(result.getMsg());
                }
            }
        });
    }
}
