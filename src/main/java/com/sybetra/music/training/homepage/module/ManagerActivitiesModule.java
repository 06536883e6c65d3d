/*
 * Sends manager-side activity requests to the API service and passes back the replies. Each method
 * builds a request from ApiClient.getApiService(), hands it to RetrofitManager.toSubscribe with a
 * progress subscriber bound to the given Context, and checks the reply in onNext. Only a reply
 * whose code is 200 reaches the caller's OnDataCallback; for any other code the reply's msg is
 * shown as a toast and the callback is not called. The three read methods use
 * ManagerProgressSubscriber with RequestImpl1 and typed beans, while the publish, refuse and
 * delete methods use ProgressSubscriber with RequestImpl and a plain HttpResult. The class has no
 * fields, so its methods can be called in any order.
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
import com.sybetra.music.training.homepage.bean.ManagerActivityOrganizeBean;
import com.sybetra.music.training.homepage.bean.ManagerOrderDetailBean;
import com.sybetra.music.training.homepage.bean.ManagerOrganizeMessageBean;
import com.jimmy.common.util.ToastUtils;

public class ManagerActivitiesModule {

    /**
     * Fetches the organisation message for one mechanismId. The bean is read directly for its code
     * and msg, with no HttpResult wrapper around it.
     */
    public void toGetManagerMessageData(final Context context, int mechanismId, final OnDataCallback<ManagerOrganizeMessageBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetManagerMessageData(mechanismId),
                new ManagerProgressSubscriber<ManagerOrganizeMessageBean>(context, new RequestImpl1<ManagerOrganizeMessageBean>() {
                    @Override
                    public void onNext(ManagerOrganizeMessageBean result) {
                        // A 200 code is the only success case. For example, a reply with code 500
                        // skips the callback and only shows its msg, so the caller's code gets no
                        // signal that the request failed.
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            // The toast text is whatever msg the server put in the reply; nothing
                            // here replaces or translates it.
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                }));
    }

    /**
     * Lists the activities of one mechanism. The type value goes to toGetManagerAllActivityData
     * unchanged and is not checked here.
     */
    public void toGetManagerAllActivityData(final Context context, int mechanismId, int type, final OnDataCallback<ManagerActivityOrganizeBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetManagerAllActivityData(mechanismId, type),
                new ManagerProgressSubscriber<ManagerActivityOrganizeBean>(context, new RequestImpl1<ManagerActivityOrganizeBean>() {
                    @Override
                    public void onNext(ManagerActivityOrganizeBean result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                }));
    }

    /**
     * The argument order differs from toPublishActivity: here promotionId and promotionType come
     * first and mechanismId last, matching the API call below.
     */
    public void toGetManagerOrderDetailData(final Context context, long promotionId, String promotionType, int mechanismId, final OnDataCallback<ManagerOrderDetailBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetManagerOrderDetailData(promotionId, promotionType, mechanismId),
                new ManagerProgressSubscriber<ManagerOrderDetailBean>(context, new RequestImpl1<ManagerOrderDetailBean>() {
                    @Override
                    public void onNext(ManagerOrderDetailBean result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                }));
    }

    /**
     * mechanismId is an int here, while the refuse and delete methods take it as a long, so a
     * caller holding a long must narrow it for this call.
     */
    public void toPublishActivity(final Context context, int mechanismId, long promotionId, String promotionType, final OnDataCallback<HttpResult> callback) {
        // The reply is a bare HttpResult with no payload type. On success the callback only tells
        // the caller that the server returned 200.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toPublishActivity(mechanismId, promotionId, promotionType),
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
     * Identifies the activity by mechanismId and promotionId only; unlike toPublishActivity, no
     * promotion type is sent.
     */
    public void toRefuseActivity(final Context context, long mechanismId, long promotionId, final OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toRefuseActivity(mechanismId, promotionId),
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
     * Takes the same two ids as toRefuseActivity and applies the same 200 check; only the endpoint
     * called is different.
     */
    public void toDeleteManagerActivity(final Context context, long mechanismId, long promotionId, final OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toDeleteManagerActivity(mechanismId, promotionId),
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
     * Same flow as toDeleteManagerActivity, with an extra type string that goes to
     * toDeleteLianHeActivity unchanged after the two ids.
     */
    public void toDeleteLianHeActivity(final Context context, long mechanismId, long promotionId, String type, final OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toDeleteLianHeActivity(mechanismId, promotionId, type),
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
}
