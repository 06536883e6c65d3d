/*
 * Requests the user's ticket data for a given identity and user id, then delivers the MyTicketData
 * to an OnDataCallback. It uses the same Observable, ProgressSubscriber and
 * RetrofitManager.toSubscribe pattern as the other modules.
 */
package com.sybetra.music.training.me.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.me.bean.MyTicketData;

import rx.Observable;

public class TicketCollectionModule {

    /**
     * 获取我的摇币数据
     * @param context
     * @param identity
     * @param userId
     * @param callback
     */
    public void getMyTicket(Context context, String identity, String userId, OnDataCallback<MyTicketData> callback){
        // identity is passed first and userId second. getData() is forwarded without checking
        // isSuccess, and onError is never called from here.
        Observable<HttpResult<MyTicketData>> observable = ApiClient.getApiService().getMyTicket(identity, userId);
        ProgressSubscriber  httpResultProgressSubscriber = new ProgressSubscriber<HttpResult<MyTicketData>>(context, new RequestImpl<HttpResult<MyTicketData>>() {
            @Override
            public void onNext(HttpResult<MyTicketData> result) {
                callback.onSuccessResult(result.getData());
            }
        });
        RetrofitManager.toSubscribe(observable,httpResultProgressSubscriber);
    }
}
