/*
 * Sends create, delete and change requests for a user's plan to the API service and reports each
 * outcome. Each method builds the call from ApiClient.getApiService(), wraps an anonymous
 * RequestImpl in a ProgressSubscriber tied to the given Context, and passes both to
 * RetrofitManager.toSubscribe. A response with code 200 goes to the caller's OnDataCallback. Any
 * other code shows the server message as a toast and the callback is never called, so callers get
 * no failure signal. The three methods share no state.
 */
package com.sybetra.music.training.course.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.jimmy.common.util.ToastUtils;

public class AddCourseScheduleModule {

    /**
     * The start and end times are forwarded as the given strings, with no parsing or ordering
     * check here.
     */
    public void createPlan(Context context, int userId, String planName,
                           String planStartTime, String planEndTime, final OnDataCallback<HttpResult> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().createPlan(userId, planName, planStartTime, planEndTime),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult != null && httpResult.getCode() == 200) {
                            callback.onSuccessResult(httpResult);
                        } else {
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }
    /**
     * Only the plan id identifies the plan to remove, and the raw HttpResult is what the callback
     * receives.
     */
    public void deletePlan(Context context, int planId, final OnDataCallback<HttpResult> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().toDeletePlan(planId),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult != null && httpResult.getCode() == 200) {
                            callback.onSuccessResult(httpResult);
                        } else {
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }

    /**
     * The plan id is sent first, followed by the name and both times in the same order as
     * createPlan's trailing three arguments.
     */
    public void changePlan(Context context, int planId,
                           String planName, String planStartTime, String planEndTime, final OnDataCallback<HttpResult> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().changePlan(planId, planName, planStartTime, planEndTime),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult != null && httpResult.getCode() == 200) {
                            callback.onSuccessResult(httpResult);
                        } else {
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }
}
