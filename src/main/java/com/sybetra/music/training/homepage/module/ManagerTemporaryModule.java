/*
 * Sends manager requests for temporary courses, teachers and students, deductions, reservations,
 * sparring and course-time checks. Each method hands an API request to RetrofitManager.toSubscribe
 * with a progress subscriber and checks the reply in onNext before calling the OnDataCallback.
 * Most methods forward only code 200 and toast the msg otherwise. addStudentSparring instead
 * reports failure through callback.onError, and checkCourseTime also accepts code 205 and sends
 * other codes to onError. addStudentSparring is the only method that builds its own request body,
 * which it does by serialising a bean with Gson.
 */
package com.sybetra.music.training.homepage.module;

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
import com.sybetra.music.training.course.bean.ToGetCourseTeacherBean;
import com.sybetra.music.training.course.module.StudentCourseModule;
import com.sybetra.music.training.homepage.bean.ManagerClassNameBean;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryTeacherBean;
import com.sybetra.music.training.teachermanager.bean.AddSparringBean;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import okhttp3.RequestBody;

public class ManagerTemporaryModule {
    /**
     * The ManagerClassNameBean exposes code and msg directly, so it is paired with
     * ManagerProgressSubscriber and RequestImpl1.
     */
    public void getTemporaryCourse(final Context context, String mechismId, final OnDataCallback<ManagerClassNameBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerTemporaryCourse(mechismId),
                new ManagerProgressSubscriber<ManagerClassNameBean>(context, new RequestImpl1<ManagerClassNameBean>() {
                    @Override
                    public void onNext(ManagerClassNameBean result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());

                        }
                    }
                }));
    }

    /**
     * Same shape as getTemporaryCourse, but it calls managerTemporaryTeacher and yields a
     * ManagerTemporaryTeacherBean.
     */
    public void getTemporaryTeacher(final Context context, String mechismId, final OnDataCallback<ManagerTemporaryTeacherBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerTemporaryTeacher(mechismId),
                new ManagerProgressSubscriber<ManagerTemporaryTeacherBean>(context, new RequestImpl1<ManagerTemporaryTeacherBean>() {
                    @Override
                    public void onNext(ManagerTemporaryTeacherBean result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());

                        }
                    }
                }));
    }

    /**
     * courseID goes to managerTemporaryAllStudent as the second argument, after mechismId; neither
     * value is checked here.
     */
    public void getTemporaryStudent(final Context context, String mechismId, String courseID, final OnDataCallback<ManagerTemporaryStudentBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerTemporaryAllStudent(mechismId, courseID),
                new ManagerProgressSubscriber<ManagerTemporaryStudentBean>(context, new RequestImpl1<ManagerTemporaryStudentBean>() {
                    @Override
                    public void onNext(ManagerTemporaryStudentBean result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());

                        }
                    }
                }));
    }

    /**
     * The reply type is ManagerHttpResult rather than HttpResult, so this method uses
     * ManagerProgressSubscriber and RequestImpl1 like the bean calls. The caller builds the body.
     */
    public void emporarytDeuction(final Context context, RequestBody body, final OnDataCallback<ManagerHttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().temporaryDeduction(body),
                new ManagerProgressSubscriber<ManagerHttpResult>(context, new RequestImpl1<ManagerHttpResult>() {
                    @Override
                    public void onNext(ManagerHttpResult result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                }));
    }

    /**
     * Posts a reservation body built by the caller. On success the callback gets a bare HttpResult
     * with no typed payload.
     */
    public void newAddReservation(Context context, RequestBody requestBody, OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().newAddReservation(requestBody),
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
     * The ids are longs here, while the other methods in this class take mechismId as a string.
     * The payload is a StudentCourseModule wrapped in HttpResult.
     */
    public void getStudentCourse(Context context, long studentID, long mechismId, OnDataCallback<HttpResult<StudentCourseModule>> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerGetStudentCourse(studentID, mechismId),
                new ProgressSubscriber<HttpResult<StudentCourseModule>>(context, new RequestImpl<HttpResult<StudentCourseModule>>() {
                    @Override
                    public void onNext(HttpResult<StudentCourseModule> result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                }));

    }

    public void addStudentSparring(Context context, AddSparringBean bean, OnDataCallback<HttpResult> callback) {
        // A new Gson is created on each call. Its JSON form of bean is what getRequestBody turns
        // into the request body, and with Gson's default settings null fields are left out of that
        // JSON.
        Gson gson = new Gson();
        RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(bean));
        RetrofitManager.toSubscribe(ApiClient.getApiService().addStudentSparring(requestBody),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            // Unlike most methods here, a non-200 code is not shown as a toast.
                            // The msg goes to callback.onError, so the caller decides how to
                            // present the failure.
                            callback.onError(result.getMsg());
                        }
                    }
                }));

    }

    public void checkCourseTime(final Context context, String time, String mechanismId, String teacherId, final OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().checkCourseTime(time, mechanismId, teacherId),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        // Both 200 and 205 count as success, so the caller can tell them apart
                        // only by calling getCode() on the result. Any other code goes to onError.
                        if (null != result && (result.getCode() == 200 || result.getCode() == 205)) {
                            callback.onSuccessResult(result);
                        } else if (null != result) {
                            callback.onError(result.getMsg());
                        }
                    }
                }));

    }

    /**
     * 获取老师课程信息
     **/
    public void toGetTeacherCourse(Context context, String mechismId, String teacherId, OnDataCallback<ToGetCourseTeacherBean> callback) {
        // Both ids are strings and go to toGetTeacherCourse in the order mechismId, teacherId. A
        // failure is shown as a toast rather than sent to onError, unlike checkCourseTime.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetTeacherCourse(mechismId, teacherId),
                new ManagerProgressSubscriber<ToGetCourseTeacherBean>(context, new RequestImpl1<ToGetCourseTeacherBean>() {
                    @Override
                    public void onNext(ToGetCourseTeacherBean result) {
                        if (null != result && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    }
                })
                );

    }
}
