/*
 * Static wrappers that turn each course, class and teacher endpoint of the API service into one
 * callback result. Two response styles coexist. The first six methods use
 * ManagerProgressSubscriber with RequestImpl1: when the response reports isSuccess(), they pass
 * either the whole result or one extracted part to OnDataCallback.onSuccessResult, and otherwise
 * forward its message to onError. The last four use ProgressSubscriber with RequestImpl: they show
 * the message as a toast on failure and leave the callback uncalled. No fields are kept, so calls
 * are independent and can run in any order.
 */
package com.sybetra.music.training.course.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.base.http.ManagerProgressSubscriber;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RequestImpl1;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.ClassCalendarInfo;
import com.sybetra.music.training.course.bean.ManagerCourseInfo;
import com.sybetra.music.training.course.bean.MechanismTeacherInfo;
import com.sybetra.music.training.course.bean.TeacherPopupInfo;
import com.jimmy.common.util.ToastUtils;

import java.util.List;

import okhttp3.RequestBody;

public class CourseClassModule {


    /**
     * 课表详情
     *
     * @param context
     * @param courseId
     * @param callback
     */
    public static void updateBeforeinfo(Context context, String courseId, final
    OnDataCallback<ManagerCourseInfo.WebMechanismCourseEntityBean> callback) {
        // Only the nested course entity reaches the caller, so the other parts of
        // ManagerCourseInfo are dropped on success.
        RetrofitManager.toSubscribe(ApiClient.getApiService().updateBeforeInfo(courseId),
                new ManagerProgressSubscriber<ManagerCourseInfo>(context, new RequestImpl1<ManagerCourseInfo>() {
                    @Override
                    public void onNext(ManagerCourseInfo manageHttpResult) {
                        // A failed response goes to onError with the server message instead of a
                        // toast, so the caller decides how to display it.
                        if (manageHttpResult.isSuccess()) {
                            callback.onSuccessResult(manageHttpResult.getWebMechanismCourseEntity());
                        } else {
                            callback.onError(manageHttpResult.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * 机构教师列表
     *
     * @param context
     * @param mechanismId
     * @param callback
     */
    public static void getWebMechanismTeacherInfo(Context context, String mechanismId, String
            baseCourse, final
                                                  OnDataCallback<List<MechanismTeacherInfo.AllTeacherVOListBean>> callback) {
        // mechanismId and baseCourse are sent unchanged in that order, and the success payload is
        // just the teacher list from getAllTeacherVOList.
        RetrofitManager.toSubscribe(ApiClient.getApiService().getWebMechanismTeacherInfo(mechanismId, baseCourse),
                new ManagerProgressSubscriber<MechanismTeacherInfo>(context, new RequestImpl1<MechanismTeacherInfo>() {
                    @Override
                    public void onNext(MechanismTeacherInfo manageHttpResult) {
                        if (manageHttpResult.isSuccess()) {
                            // The list is passed on without any size or null check, so an empty
                            // teacher list still counts as success.
                            callback.onSuccessResult(manageHttpResult.getAllTeacherVOList());
                        } else {
                            callback.onError(manageHttpResult.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * 修改课程表
     *
     * @param context
     * @param callback
     */
    public static void updateWebMechanismCourse(Context context, RequestBody body, final
    OnDataCallback<ManagerHttpResult> callback) {
        // The caller builds the full RequestBody and this method adds nothing to it. On success it
        // returns the whole ManagerHttpResult.
        RetrofitManager.toSubscribe(ApiClient.getApiService().updateWebMechanismCourse(body),
                new ManagerProgressSubscriber<ManagerHttpResult>(context, new RequestImpl1<ManagerHttpResult>() {
                    @Override
                    public void onNext(ManagerHttpResult manageHttpResult) {
                        if (manageHttpResult.isSuccess()) {
                            callback.onSuccessResult(manageHttpResult);
                        } else {
                            callback.onError(manageHttpResult.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * 添加课程表
     *
     * @param context
     * @param callback
     */
    public static void saveWebMechanismCourse(Context context, RequestBody body, final
    OnDataCallback<ManagerHttpResult> callback) {
        // Same flow as updateWebMechanismCourse and only the endpoint differs, so both share one
        // callback contract. The caller tells add from edit by which method it calls.
        RetrofitManager.toSubscribe(ApiClient.getApiService().saveWebMechanismCourse(body),
                new ManagerProgressSubscriber<ManagerHttpResult>(context, new RequestImpl1<ManagerHttpResult>() {
                    @Override
                    public void onNext(ManagerHttpResult manageHttpResult) {
                        if (manageHttpResult.isSuccess()) {
                            callback.onSuccessResult(manageHttpResult);
                        } else {
                            callback.onError(manageHttpResult.getMsg());
                        }
                    }
                })
        );
    }


    /**
     * The three ids are boxed Long values passed straight to the request, and only the data part
     * of ClassCalendarInfo is delivered on success.
     */
    public static void getWebClassCalendarInfo(Context context, Long
            classId, Long courseId, Long mechanismId, final OnDataCallback<ClassCalendarInfo.DataBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getWebClassCalendarInfo
                        (classId, courseId, mechanismId),
                new ManagerProgressSubscriber<ClassCalendarInfo>(context, new RequestImpl1<ClassCalendarInfo>() {
                    @Override
                    public void onNext(ClassCalendarInfo httpResult) {
                        if (httpResult.isSuccess()) {
                            callback.onSuccessResult(httpResult.getData());
                        } else {
                            callback.onError(httpResult.getMsg());
                        }
                    }
                }));
    }


    /**
     * Both ids are strings sent as they are, and only the popup info part of TeacherPopupInfo is
     * delivered.
     */
    public static void getTeacherPopupInfo(Context context, String mechanismId, String
            teacherId, final OnDataCallback<TeacherPopupInfo.PopupInfoVoBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getTeacherPopupInfo(mechanismId, teacherId),
                new ManagerProgressSubscriber<TeacherPopupInfo>(context, new RequestImpl1<TeacherPopupInfo>() {
                    @Override
                    public void onNext(TeacherPopupInfo httpResult) {
                        if (httpResult.isSuccess()) {
                            callback.onSuccessResult(httpResult.getPopupInfoVo());
                        } else {
                            callback.onError(httpResult.getMsg());
                        }
                    }
                }));
    }


    /**
     * From here on the methods switch to ProgressSubscriber. On failure the message appears as a
     * toast and onError is never called, so a caller waiting on the callback hears nothing.
     */
    public static void toChangeClass(Context context, RequestBody
            requestBody, final OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toChangeClass(requestBody),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        // Success is judged by isSuccess(), not by comparing the code with 200 as
                        // the other modules in this package do.
                        if (httpResult.isSuccess()) {
                            callback.onSuccessResult(httpResult);
                        } else {
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }

    /**
     * Shares the toChangeClass flow, differing only in the endpoint, and returns the full
     * HttpResult on success.
     */
    public static void toAddClass(Context context, RequestBody
            requestBody, final OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toAddClass(requestBody),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.isSuccess()) {
                            callback.onSuccessResult(httpResult);
                        } else {
                            // The Context captured from the method arguments is used again here,
                            // after the response has returned, so it outlives the call that
                            // started the request.
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }


    /**
     * Same pattern as toChangeClass, routed to the delete endpoint with the caller's RequestBody.
     */
    public static void toDeleteClass(Context context, RequestBody
            requestBody, final OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toDeleteClass(requestBody),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.isSuccess()) {
                            callback.onSuccessResult(httpResult);
                        } else {
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }


    /**
     * Same pattern again, for the YuYue operation endpoint; what goes into the request body is the
     * caller's concern.
     */
    public static void toOperationYuYue(Context context, RequestBody
            requestBody, final OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toOperationYuYue(requestBody),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.isSuccess()) {
                            callback.onSuccessResult(httpResult);
                        } else {
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }
}
