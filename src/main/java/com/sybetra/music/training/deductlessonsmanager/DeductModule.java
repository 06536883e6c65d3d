/*
 * Wraps two API requests: the deduction record list and the deduction permission check. Each
 * request is subscribed through RetrofitManager.toSubscribe with a progress subscriber. The
 * reply's isSuccess decides whether the callback gets onSuccessResult or onError with the server's
 * message. The list request uses ManagerProgressSubscriber with RequestImpl1, and the permission
 * request uses ProgressSubscriber with RequestImpl.
 */
package com.sybetra.music.training.deductlessonsmanager;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ManagerProgressSubscriber;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RequestImpl1;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.deductlessonsmanager.bean.DeductRecordBean;
import com.sybetra.music.training.homepage.bean.ManagerDecutionCoursePermissionBean;

public class DeductModule {

    /**
     * 获取扣课列表
     */
    public void getDeductList(Context context, int mechanism, String keyWord, OnDataCallback<DeductRecordBean> callback) {
        // The three middle arguments are always sent as empty strings. Only the institution id and
        // the keyword vary between calls.
        RetrofitManager.toSubscribe(ApiClient.getApiService().getDeductRecordList(mechanism, "", "", "", keyWord),
                new ManagerProgressSubscriber<DeductRecordBean>(context, new RequestImpl1<DeductRecordBean>() {
                    @Override
                    public void onNext(DeductRecordBean result) {
                        // A reply with isSuccess false goes to onError with the server's message,
                        // so the activity's list keeps its previous contents.
                        if (result.isSuccess()) {
                            callback.onSuccessResult(result);
                        } else {
                            callback.onError(result.getMsg());
                        }
                    }
                }));
    }

    /**
     * 获取扣课权限
     */
    public void toGetDecutionCoursePermission(Context context, long userId, long mechanismId,
                                              int identity, OnDataCallback<HttpResult<ManagerDecutionCoursePermissionBean>> callback) {
        // Unlike getDeductList, this hands the whole HttpResult wrapper to the callback, so
        // callers read the permission bean from inside it.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetDecutionCoursePermission(userId, mechanismId, identity),
                new ProgressSubscriber<HttpResult<ManagerDecutionCoursePermissionBean>>(context, new RequestImpl<HttpResult<ManagerDecutionCoursePermissionBean>>() {
                    @Override
                    public void onNext(HttpResult<ManagerDecutionCoursePermissionBean> result) {
                        // isSuccess is checked here, so the callback's success path only receives
                        // replies the server marked successful.
                        if (result.isSuccess()) {
                            callback.onSuccessResult(result);
                        } else {
                            callback.onError(result.getMsg());
                        }
                    }
                }));
    }
}
