/*
 * Loads the course schedule between two time strings for three kinds of viewer, each through its
 * own endpoint of the API service. Every method subscribes the request with a ProgressSubscriber
 * bound to the Context. When the response code is 200, it passes the whole
 * HttpResult<CurriculumScheduleBean> to the callback, so the caller unwraps the data itself. Any
 * other code shows the server message as a toast and the callback is not called. The methods are
 * instance methods but keep no state.
 */
package com.sybetra.music.training.course.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.CurriculumScheduleBean;
import com.jimmy.common.util.ToastUtils;

public class CourseScheduleModule {

    /**
     * userId, startTime and endTime go to allCourseList in that order, in whatever time format the
     * caller supplies.
     */
    public void getAllCourse(Context context, int userId, String startTime,
                                   String endTime, final OnDataCallback<HttpResult<CurriculumScheduleBean>> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().allCourseList(userId,startTime,endTime),
                new ProgressSubscriber<HttpResult<CurriculumScheduleBean>>(context, new RequestImpl<HttpResult<CurriculumScheduleBean>>() {
                    @Override
                    public void onNext(HttpResult<CurriculumScheduleBean> httpResult) {
                        // Success means exactly code 200. A response with any other code,
                        // including other 2xx codes, is treated as a failure.
                        if (httpResult != null && httpResult.getCode() == 200) {
                            callback.onSuccessResult(httpResult);
                        } else {
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }

    /**
     * Takes a mechanismId in addition to the user and time range, and sends it as the last request
     * argument after endTime.
     */
    public void getTeacherAllCourse(Context context, int userId,
                                    String startTime, String endTime,int mechanismId,
                                     final OnDataCallback<HttpResult<CurriculumScheduleBean>> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().teacherAllCourseList(userId,startTime,endTime,mechanismId),
                new ProgressSubscriber<HttpResult<CurriculumScheduleBean>>(context, new RequestImpl<HttpResult<CurriculumScheduleBean>>() {
                    @Override
                    public void onNext(HttpResult<CurriculumScheduleBean> httpResult) {
                        if (httpResult != null && httpResult.getCode() == 200) {
                            callback.onSuccessResult(httpResult);
                        } else {
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }

    /**
     * Same arguments as getAllCourse, without a mechanism id, routed to managerAllCourseList
     * instead.
     */
    public void getManagerAllCourse(Context context, int userId,
                                    String startTime, String endTime,
                                    final OnDataCallback<HttpResult<CurriculumScheduleBean>> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerAllCourseList(userId,startTime,endTime),
                new ProgressSubscriber<HttpResult<CurriculumScheduleBean>>(context, new RequestImpl<HttpResult<CurriculumScheduleBean>>() {
                    @Override
                    public void onNext(HttpResult<CurriculumScheduleBean> httpResult) {
                        if (httpResult != null && httpResult.getCode() == 200) {
                            callback.onSuccessResult(httpResult);
                        } else {
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }
}
