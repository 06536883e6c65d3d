/*
 * Fetches the comment list for a class on a chosen date, once for the teacher view and once for
 * the mechanism view. Both methods send userId, classId and the date string, and hand the whole
 * HttpResult<ManagerCommentListBean> to the callback on success.
 */
package com.sybetra.music.training.course.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.ManagerCommentListBean;
import com.jimmy.common.util.ToastUtils;

public class ManagerCommentListModule {
    /**
     * Only code 200 reaches the callback; any other code becomes a toast of the server message.
     */
    public void teacherCheck(Context context, int userId, int classId,
                             String choseDate, final OnDataCallback<HttpResult<ManagerCommentListBean>> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().teacherCommentList(userId,classId,choseDate),
                new ProgressSubscriber<HttpResult<ManagerCommentListBean>>(context, new RequestImpl<HttpResult<ManagerCommentListBean>>() {
                    @Override
                    public void onNext(HttpResult<ManagerCommentListBean> httpResult) {
                        if (httpResult != null && httpResult.getCode() == 200) {
                            callback.onSuccessResult(httpResult);
                        } else {
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }

    /**
     * Accepts codes 200 and 205 alike, so the caller must read getCode() to tell them apart.
     * Unlike teacherCheck, any other code, such as 500, is dropped silently, with no toast and no
     * callback.
     */
    public void mechanismCheck(Context context, int userId, int classId,
                                String choseTime, final OnDataCallback<HttpResult<ManagerCommentListBean>> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().organizaCommentList(userId,classId,choseTime),
                new ProgressSubscriber<HttpResult<ManagerCommentListBean>>(context, new RequestImpl<HttpResult<ManagerCommentListBean>>() {
                    @Override
                    public void onNext(HttpResult<ManagerCommentListBean> httpResult) {
                        if (httpResult != null && httpResult.getCode() == 200) {
                            callback.onSuccessResult(httpResult);
                        } else if (httpResult != null && httpResult.getCode() == 205) {
                            callback.onSuccessResult(httpResult);
                        }
                    }
                }));
    }
}
