/*
 * Sends delete and pin-to-top requests for one item identified by id, each through
 * RetrofitManager.toSubscribe with a ProgressSubscriber. Both treat code 200 as success and pass
 * the whole HttpResult to the callback. Any other code shows the server message with ToastUtils
 * and leaves the callback uncalled. No state is kept between calls.
 */
package com.sybetra.music.training.me.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.jimmy.common.util.ToastUtils;

public class ManagerMechanismShowModule {
    /**
     * 删除图片或者视频
     * @param context
     * @param id
     * @param onDataCallback
     */
    public void deletePic(Context context, String id, OnDataCallback<HttpResult> onDataCallback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().toDeletePic(id),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult>(){
                    @Override
                    public void onNext(HttpResult httpResult) {
                        // Success here means code equals 200, not isSuccess() as in
                        // ChangePhoneNumberModule; a 500 reply, for example, only raises a toast.
                        if(httpResult.getCode()==200){
                            onDataCallback.onSuccessResult(httpResult);
                        }else {
                           ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }

    /**
     * 置顶
     * @param context
     * @param id
     * @param onDataCallback
     */
    public void topPic(Context context, String id, OnDataCallback<HttpResult> onDataCallback){
        // Same flow as deletePic, but the request is toTopPic with the same id.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toTopPic(id),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult>(){
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if(httpResult.getCode()==200){
                            onDataCallback.onSuccessResult(httpResult);
                        }else {
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }
}
