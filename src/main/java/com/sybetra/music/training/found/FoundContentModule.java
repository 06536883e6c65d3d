/*
 * Wraps three discovery API calls (listing, view-count update and search) in the same pattern: the
 * ApiClient service call is handed to RetrofitManager.toSubscribe together with a
 * ProgressSubscriber bound to the given Context. Each RequestImpl overrides only onNext, so the
 * callback is reached only there. Listing and search pass on getData, and the view-count update
 * passes on getMsg.
 */
package com.sybetra.music.training.found;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;

public class FoundContentModule {

    public void getDiscoveryInformation(Context context,String currentNum,String pageNum, String mid, final OnDataCallback<FoundInfo> callback){

        // currentNum and pageNum are passed through as strings without conversion or range checks.
        RetrofitManager.toSubscribe(ApiClient.getApiService().getDiscoveryInformation(currentNum,pageNum,mid),
                new ProgressSubscriber<HttpResult<FoundInfo>>(context, new RequestImpl<HttpResult<FoundInfo>>() {
                    @Override
                    public void onNext(HttpResult<FoundInfo> o) {
                        callback.onSuccessResult(o.getData());
                    }
                }));

    }
    /**
     * 更新浏览量
     * @param find_id
     * @param callback
     */
    public void updataFrequency(Context context,String find_id,final OnDataCallback callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().updataFrequency(find_id),
                new ProgressSubscriber<HttpResult<String>>(context, new RequestImpl<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> o) {
                        // Passes the response message rather than the data, so this callback
                        // receives a String.
                        callback.onSuccessResult(o.getMsg());
                    }
                }));
    }

    public void searchData(Context context,String key, String mid, final OnDataCallback callback){

        // Uses the same HttpResult<FoundInfo> shape as getDiscoveryInformation, but the callback
        // is a raw OnDataCallback, so receivers get the FoundInfo without a compile-time type.
        RetrofitManager.toSubscribe(ApiClient.getApiService().searchData(key, mid),
                new ProgressSubscriber<HttpResult<FoundInfo>>(context, new RequestImpl<HttpResult<FoundInfo>>() {
                    @Override
                    public void onNext(HttpResult<FoundInfo> o) {
                        callback.onSuccessResult(o.getData());
                    }
                }));

    }

}
