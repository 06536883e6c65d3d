/*
 * Wraps two Retrofit steps: toSubscribe runs an Rx Observable's work and its unsubscription on the
 * io scheduler and delivers results on the Android main thread, and getRequestBody wraps a JSON
 * string as a UTF-8 JSON request body.
 */
package com.sybetra.music.training.base.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求: 在 io 线程请求, 在主线程回调.
 */
public class RetrofitManager {

    public static <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * json 字符串作为请求体
     */
    public static RequestBody getRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
