/*
 * Sends four teacher-management requests and routes their replies. Each method takes a call from
 * ApiClient's service, passes it to RetrofitManager.toSubscribe wrapped in a
 * ManagerProgressSubscriber tied to the given Context, and handles the reply in onNext. A reply
 * with code 200 or 0 goes to the caller's OnDataCallback, any other non-null reply shows its
 * message as a toast, and a null reply is dropped. The module holds no state of its own.
 */
package com.sybetra.music.training.teachermanager.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.base.http.ManagerProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl1;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.teachermanager.bean.TeacherManagermentBean;
import com.jimmy.common.util.ToastUtils;

import okhttp3.RequestBody;

/**
 * 功能：外聘老师的model 管理平台
 */
public class TeacherManagerModule {

    /**
     * 外聘老师全部列表  开放老师
     */
    public void getAllTeacherList(final Context context, int limit, int page
            , String key, String mechanismId, String appFlag, final OnDataCallback<TeacherManagermentBean> callback) {
        // Arguments go to managerTemporaryTeacherList in the order limit, page, key, mechanismId,
        // appFlag. Since limit and page are both int, swapping them would compile without
        // complaint.
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerTemporaryTeacherList(limit, page, key, mechanismId, appFlag),
                new ManagerProgressSubscriber<>(context, new RequestImpl1<TeacherManagermentBean>() {
            @Override
            public void onNext(TeacherManagermentBean baseBean) {
                // Both 200 and 0 count as success. With code 500, for example, getMsg() is shown
                // as a toast and callback is never called, so a caller waiting on onSuccessResult
                // hears nothing back from onNext.
                if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {//成功的回调
                    callback.onSuccessResult(baseBean);
                } else if (baseBean != null) {
                    ToastUtils.showToast(context, baseBean.getMsg());
                }
            }
        }));
    }


    /**
     * 修改老师管理
     */
    public void updateTeacherMessaget(final Context context, RequestBody body, final OnDataCallback<ManagerHttpResult> callback) {
        // The RequestBody is passed through unchanged, so building its content is the caller's
        // job. The same holds for moveTeacherMessage and toAddTeacherMessage below, whose onNext
        // handling matches this method's line for line.
        RetrofitManager.toSubscribe(ApiClient.getApiService().changeTeacherMessage(body),
                new ManagerProgressSubscriber<>(context, new RequestImpl1<ManagerHttpResult>() {
            @Override
            public void onNext(ManagerHttpResult baseBean) {
                if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {//成功的回调
                    callback.onSuccessResult(baseBean);
                } else if (baseBean != null) {
                    ToastUtils.showToast(context, baseBean.getMsg());
                }
            }
        }));
    }

    /**
     * 转移老师管理
     */
    public void moveTeacherMessaget(final Context context, RequestBody body, final OnDataCallback<ManagerHttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().moveTeacherMessage(body),
                new ManagerProgressSubscriber<>(context, new RequestImpl1<ManagerHttpResult>() {
            @Override
            public void onNext(ManagerHttpResult baseBean) {
                if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {//成功的回调
                    callback.onSuccessResult(baseBean);
                } else if (baseBean != null) {
                    ToastUtils.showToast(context, baseBean.getMsg());
                }
            }
        }));
    }

    /**
     * 保存外聘的老师
     */
    public void toAddTeacherMessaget(final Context context, RequestBody body, final OnDataCallback<ManagerHttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toAddTeacherMessage(body),
                new ManagerProgressSubscriber<>(context, new RequestImpl1<ManagerHttpResult>() {
            @Override
            public void onNext(ManagerHttpResult baseBean) {
                if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {//成功的回调
                    callback.onSuccessResult(baseBean);
                } else if (baseBean != null) {
                    ToastUtils.showToast(context, baseBean.getMsg());
                }
            }
        }));
    }


}
