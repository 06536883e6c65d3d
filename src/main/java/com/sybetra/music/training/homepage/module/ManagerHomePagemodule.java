/*
 * Sends manager home-page requests to the API service and returns the replies. Each method gets a
 * request from ApiClient.getApiService() and passes it to RetrofitManager.toSubscribe with a
 * progress subscriber tied to the Context. In onNext, the method forwards the reply to the
 * OnDataCallback only when its code is 200; otherwise it shows the reply's msg as a toast. Replies
 * wrapped in HttpResult go through ProgressSubscriber and RequestImpl, while beans that expose
 * code and msg themselves go through ManagerProgressSubscriber and RequestImpl1. The class keeps
 * no fields, so each call stands alone.
 */
package com.sybetra.music.training.homepage.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ManagerProgressSubscriber;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RequestImpl1;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.homepage.bean.ApplyOrganizaListBean;
import com.sybetra.music.training.homepage.bean.ApplyRecordBean;
import com.sybetra.music.training.homepage.bean.ChainBean;
import com.sybetra.music.training.homepage.bean.ManagerBannerBean;
import com.sybetra.music.training.homepage.bean.ManagerCourseBean;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.homepage.bean.OrganizaClassbean;
import com.jimmy.common.util.ToastUtils;

import okhttp3.RequestBody;

public class ManagerHomePagemodule {
    //获取待办信息
    public void getManagerMessage(final Context context, String userId, String userIdentity, String mechanismId, final OnDataCallback<HttpResult<ManagerToDoMessageBean>> callback) {
        // userId, userIdentity and mechanismId are all strings that go straight to
        // managerToDoMessageList. The callback receives the whole HttpResult wrapper, so the
        // caller has to unwrap the ManagerToDoMessageBean itself.
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerToDoMessageList(userId, userIdentity, mechanismId),
                new ProgressSubscriber<HttpResult<ManagerToDoMessageBean>>(context, new RequestImpl<HttpResult<ManagerToDoMessageBean>>() {
                    @Override
                    public void onNext(HttpResult<ManagerToDoMessageBean> result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                }));
    }

    /**
     * 查询机构banner广告
     */
    public void getManagerBannerList(final Context context, final OnDataCallback<HttpResult<ManagerBannerBean>> callback) {
        // Takes no ids, so the request does not depend on any mechanism. The full HttpResult is
        // handed on, as in the other wrapped calls.
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerBannerList(),
                new ProgressSubscriber<HttpResult<ManagerBannerBean>>(context, new RequestImpl<HttpResult<ManagerBannerBean>>() {
                    @Override
                    public void onNext(HttpResult<ManagerBannerBean> result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                }));

    }

    /**
     * 查询班级 -- 管理中心
     */
    public void getOrganizaClassList(final Context context, String mechanismId, final OnDataCallback<HttpResult<OrganizaClassbean>> callback) {
        // mechanismId is a string here, not an int as in the activity requests, and it goes
        // unchanged to organizClassList.
        RetrofitManager.toSubscribe(ApiClient.getApiService().organizClassList(mechanismId),
                new ProgressSubscriber<HttpResult<OrganizaClassbean>>(context, new RequestImpl<HttpResult<OrganizaClassbean>>() {
                    @Override
                    public void onNext(HttpResult<OrganizaClassbean> result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                }));

    }

    /**********************************************下面是申请成为老师的数据***************************/
    public void getOrganizaCourseList(final Context context, String mechanismId, final OnDataCallback<HttpResult<ManagerCourseBean>> callback) {
        // Same wrapped flow as getOrganizaClassList, but it calls organizTeacherCourseList and
        // yields HttpResult<ManagerCourseBean>.
        RetrofitManager.toSubscribe(ApiClient.getApiService().organizTeacherCourseList(mechanismId),
                new ProgressSubscriber<HttpResult<ManagerCourseBean>>(context, new RequestImpl<HttpResult<ManagerCourseBean>>() {
                    @Override
                    public void onNext(HttpResult<ManagerCourseBean> result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                }));

    }

    /**
     * Sends ten values to applyOrganiza in the same order as the parameters. All of them except
     * userIdentity are strings, so swapping two of them still compiles.
     */
    public void updateIndenty(Context context, int userIdentity, String mechanismId, String courseId, String studentId,
                              String classId, String userId, String studentInfoId, String studentName,
                              String userPhone, String teacherPrice, OnDataCallback<HttpResult<ManagerToDoMessageBean>> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().applyOrganiza(userIdentity, mechanismId,
                courseId, studentId, classId, userId, studentInfoId,
                studentName, userPhone, teacherPrice),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                }));
    }

    /**
     * 申请者点击确认
     **/
    public void confirmIndenty(Context context, RequestBody requestBody, OnDataCallback<HttpResult> callback) {
        // The caller builds the RequestBody, so its content is not checked here. The reply is
        // reported as a bare HttpResult with no typed payload.
        RetrofitManager.toSubscribe(ApiClient.getApiService().confirmIndenty(requestBody),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                }));
    }

    /**
     * 管理中心-申请记录列表
     */
    public void applyRecordList(Context context, String mechismId, OnDataCallback<ApplyRecordBean> callback) {
        // mechismId goes to applayRecordList. ApplyRecordBean carries its own code and msg, so
        // this method uses ManagerProgressSubscriber and RequestImpl1 instead of the HttpResult
        // wrapper.
        RetrofitManager.toSubscribe(ApiClient.getApiService().applayRecordList(mechismId),
                new ManagerProgressSubscriber<ApplyRecordBean>(context, new RequestImpl1<ApplyRecordBean>() {
                    @Override
                    public void onNext(ApplyRecordBean result) {
                        // The same rule as the wrapped calls applies: code 200 forwards the bean,
                        // and any other code only shows msg. For example, a reply with code 401
                        // leaves the callback uncalled.
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());

                        }
                    }
                }));
    }

    /*机构申请管理操作——列表*/
    public void applyOrganizaOpera(Context context, String mechismId, OnDataCallback<ApplyOrganizaListBean> callback) {
        // Returns an ApplyOrganizaListBean for one mechanism and uses the same success check as
        // applyRecordList.
        RetrofitManager.toSubscribe(ApiClient.getApiService().applyOrganizaOperation(mechismId),
                new ManagerProgressSubscriber<ApplyOrganizaListBean>(context, new RequestImpl1<ApplyOrganizaListBean>() {
                    @Override
                    public void onNext(ApplyOrganizaListBean result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                }));
    }

    /**
     * 获取连锁列表
     */
    public void chainList(final Context context, String mechismId, OnDataCallback<ChainBean> callback) {
        // The caller receives the ChainBean itself and reads its contents; this method takes
        // nothing out of it.
        RetrofitManager.toSubscribe(ApiClient.getApiService().chainList(mechismId),
                new ManagerProgressSubscriber<ChainBean>(context, new RequestImpl1<ChainBean>() {
                    @Override
                    public void onNext(ChainBean result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                }));
    }


}
