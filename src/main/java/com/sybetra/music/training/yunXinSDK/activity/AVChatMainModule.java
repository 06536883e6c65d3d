/*
 * Reports call events to the server. Each public method gets an Observable from ApiClient's
 * service and hands it to subscribe, which turns the HTTP result into a call on the caller's
 * OnDataCallback.
 */
package com.sybetra.music.training.yunXinSDK.activity;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * 音视频通话的Module: 通话记录上报服务端
 */
public class AVChatMainModule {

    /**
     * 存储 chatId
     */
    public void saveChatId(String chatId, String voiceIdentity, OnDataCallback<String> callback) {
        subscribe(ApiClient.getApiService().saveChatId(chatId, voiceIdentity), callback);
    }

    /**
     * 记录用户进出房间时间
     */
    public void recordUserInAndOutRoomTime(String userTimeType, String userType, String userId, String roomNum, OnDataCallback<String> callback) {
        subscribe(ApiClient.getApiService().recordUserInAndOutRoomTime(userTimeType, userType, userId, roomNum), callback);
    }

    /**
     * 发送网络状态
     */
    public void sendNetworkQuality(String netStatus, OnDataCallback<String> callback) {
        subscribe(ApiClient.getApiService().sendNetworkQuality(netStatus), callback);
    }

    private void subscribe(Observable<HttpResult<String>> observable, final OnDataCallback<String> callback) {
        RetrofitManager.toSubscribe(observable, new Subscriber<HttpResult<String>>() {
            // Nothing happens on completion; the callback is driven only by onNext and onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable's message is passed on, and it can be null.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(HttpResult<String> result) {
                // Only the msg text of the result reaches the callback, not any data it carries.
                callback.onSuccessResult(result.getMsg());
            }
        });
    }
}
