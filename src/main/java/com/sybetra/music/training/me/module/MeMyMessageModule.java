/*
 * Sends a nickname change for a user given openid, userID and identity, and reports the outcome
 * through OnDataCallback. With code 200 the server message goes to onSuccessResult; with any other
 * code it goes to onError, so the caller decides how to show it.
 */
package com.sybetra.music.training.me.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;

public class MeMyMessageModule {

    /**
     * 修改昵称模块
     * @param context
     * @param openid
     * @param userID
     * @param identity
     * @param callBack
     */
    public void changNickName(Context context, String openid, String userID, String nickName, String identity,
                              OnDataCallback<String> callBack){
        // Argument order differs from the method signature: nickName is passed third, before
        // identity, as changeNickName expects.
        RetrofitManager.toSubscribe(ApiClient.getApiService().changeNickName(openid, userID, nickName, identity),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<String>>(){
                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {
                        if(stringHttpResult.getCode() == 200){
                            callBack.onSuccessResult(stringHttpResult.getMsg());
                        }else {
                            // Unlike modules that show a toast on failure, this leaves the error
                            // message for the caller to show.
                            callBack.onError(stringHttpResult.getMsg());
                        }
                    }
                }));
    }
}
