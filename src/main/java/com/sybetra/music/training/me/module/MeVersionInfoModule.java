package com.sybetra.music.training.me.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sybetra.music.training.R;
import com.sybetra.music.training.TrainingApplication;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.me.bean.VersionInfoBean;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;

/**
 * 获取服务器上的最新版本信息
 */
public class MeVersionInfoModule {

    public void getServerVersionName(final OnDataCallback<VersionInfoBean> callBack) {
        final String url = TrainingApplication.getContext().getString(R.string.server_url) + "getServerVersionName";
        RetrofitManager.toSubscribe(Observable.fromCallable(new Callable<VersionInfoBean>() {
            @Override
            public VersionInfoBean call() throws Exception {
                Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                HttpResult<VersionInfoBean> result = new Gson().fromJson(response.body().string(),
                        new TypeToken<HttpResult<VersionInfoBean>>() {
                        }.getType());
                if (result == null || result.getData() == null) {
                    throw new IllegalStateException(result == null ? "" : result.getMsg());
                }
                return result.getData();
            }
        }), new Subscriber<VersionInfoBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onNext(VersionInfoBean versionInfoBean) {
                callBack.onSuccessResult(versionInfoBean);
            }
        });
    }
}
