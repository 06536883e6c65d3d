/*
 * Sends four account requests through ApiClient's service, each with the same pattern: the call
 * goes to RetrofitManager.toSubscribe, wrapped in a ProgressSubscriber around a RequestImpl whose
 * onNext reads the reply. When isSuccess() is true, the caller's OnDataCallback gets the result:
 * three methods pass the server message string, and manageChangePhoneNum passes the whole
 * HttpResult. Otherwise the message is shown in a short Toast and the callback is not called. No
 * state is kept, so each call stands alone.
 */
package com.sybetra.music.training.me.module;

import android.content.Context;
import android.widget.Toast;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;

public class ChangePhoneNumberModule {
    public void getVerifyCode(Context context, String phone, String mechanismId, String teacherId,
                              OnDataCallback callback){

        // Only phone goes into getWXBindMsgCode; the reply type is HttpResult<String>, but only
        // its message is used below.
        RetrofitManager.toSubscribe(ApiClient.getApiService().getWXBindMsgCode(phone),
                new ProgressSubscriber<>(context,new RequestImpl<HttpResult<String>>(){
                    @Override
                    public void onNext(HttpResult<String> figureInfoListHttpResult) {

                        if( figureInfoListHttpResult.isSuccess()){
                            // The callback is raw-typed, so the message string is accepted
                            // whatever the caller declared.
                            callback.onSuccessResult(figureInfoListHttpResult.getMsg());
                        }else {
                            // Concatenating an empty string makes a null message show as the text
                            // "null" instead of passing null to makeText.
                            Toast.makeText(context, figureInfoListHttpResult.getMsg()+"", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    public void changePhoneNum(Context context, String phone, String openid, String verCode,
                               OnDataCallback callBack){
        // Sends phone, openid and verCode together in one changePhoneNum request; success and
        // failure are handled the same way as in getVerifyCode.
        RetrofitManager.toSubscribe(ApiClient.getApiService().changePhoneNum(phone, openid, verCode),
                new ProgressSubscriber<>(context,new RequestImpl<HttpResult<String>>(){
                    @Override
                    public void onNext(HttpResult<String> figureInfoListHttpResult) {

                        if( figureInfoListHttpResult.isSuccess()){
                            callBack.onSuccessResult(figureInfoListHttpResult.getMsg());
                        }else {
                            Toast.makeText(context, figureInfoListHttpResult.getMsg()+"", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    public void manageChangePhoneNum(Context context, String oldPhone, String newPhone, String verCode,
                                     OnDataCallback<HttpResult> callBack){
        // Unlike the other three methods, this one hands the whole HttpResult to the callback, so
        // the caller can read its code, message and data.
        RetrofitManager.toSubscribe(ApiClient.getApiService()
                        .managerChangePhone(oldPhone, newPhone, verCode),
                new ProgressSubscriber<>(context,new RequestImpl<HttpResult>(){
                    @Override
                    public void onNext(HttpResult figureInfoListHttpResult) {

                        if( figureInfoListHttpResult.isSuccess()){
                            callBack.onSuccessResult(figureInfoListHttpResult);
                        }else {
                            Toast.makeText(context, figureInfoListHttpResult.getMsg()+"", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    public void manamgerBindWeChat(Context context,String mechanismId, String openid,
                                   OnDataCallback callBack){
        // Sends mechanismId and openid to managerBindWeChat; only the message reaches the callback
        // on success.
        RetrofitManager.toSubscribe(ApiClient.getApiService()
                        .managerBindWeChat(mechanismId, openid),
                new ProgressSubscriber<>(context,new RequestImpl<HttpResult>(){
                    @Override
                    public void onNext(HttpResult figureInfoListHttpResult) {

                        if( figureInfoListHttpResult.isSuccess()){
                            callBack.onSuccessResult(figureInfoListHttpResult.getMsg());
                        }else {
                            Toast.makeText(context, figureInfoListHttpResult.getMsg()+"", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
