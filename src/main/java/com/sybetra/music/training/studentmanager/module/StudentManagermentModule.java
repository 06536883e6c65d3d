/*
 * Wraps the student-management HTTP calls. Each public method builds one request through
 * ApiClient's service, hands it to RetrofitManager.toSubscribe with a progress subscriber, and
 * turns the response into an OnDataCallback success or error. The class holds no fields, so a
 * caller can create it freshly and call the methods in any order. Some methods pair
 * ManagerProgressSubscriber with RequestImpl1 and others pair ProgressSubscriber with RequestImpl.
 * Each method decides success either through isSuccess() or by comparing getCode() with 200.
 * Callers get results only through the callback, once the subscription delivers the response.
 */
package com.sybetra.music.training.studentmanager.module;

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
import com.sybetra.music.training.course.bean.ManagerCourseClassBean;
import com.sybetra.music.training.studentmanager.bean.CoursePriceBean;
import com.sybetra.music.training.studentmanager.bean.CourseRecordBean;
import com.sybetra.music.training.studentmanager.bean.CourseUpdateParams;
import com.sybetra.music.training.studentmanager.bean.StudentManagermentBean;
import com.sybetra.music.training.studentmanager.bean.UpdateStudentSuccessBean;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.util.List;

import okhttp3.RequestBody;

public class StudentManagermentModule {

    /**
     * Fetches one page of students filtered by key and mechanism. Unlike the other methods here, a
     * failed response never reaches callback.onError: the server message is shown as a toast
     * instead, so callers only hear about successes.
     */
    public void getAllStudentList(Context context, int limit, int page, String key, String mechanismId,
                                  OnDataCallback<StudentManagermentBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerTemporaryStudentList(limit, page, key, mechanismId),
                new ManagerProgressSubscriber<>(context, new RequestImpl1<StudentManagermentBean>() {
            @Override
            public void onNext(StudentManagermentBean result) {
                // Codes 200 and 0 both count as success. A response with code 0 goes to the
                // callback unchanged, while code 500 shows its msg as a toast.
                if (result != null && result.getCode() == 200 || result.getCode() == 0) {
                    callback.onSuccessResult(result);
                } else {
                    ToastUtils.showToast(context, result.getMsg());
                }
            }
        }));
    }

    /**
     * On success, only the class list is passed on and the wrapper is not, so callers never see
     * the response code or message.
     */
    public void getWebMechanismCourseClassInfo(Context context, long courseId,
                                               OnDataCallback<List<ManagerCourseClassBean.ClassListBean>> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getWebMechanismCourseClassInfo(courseId),
                new ManagerProgressSubscriber<>(context, new RequestImpl1<ManagerCourseClassBean>() {
            @Override
            public void onNext(ManagerCourseClassBean result) {
                if (result.isSuccess()) {
                    callback.onSuccessResult(result.getClassList());
                } else {
                    callback.onError(result.getMsg());
                }
            }
        }));
    }

    /**
     * 创建学生
     * @param context
     * @param body
     */
    public void createStudent(Context context, RequestBody body,
                              OnDataCallback<HttpResult<UpdateStudentSuccessBean>> callback) {
        // Success is judged by code 200 alone, not isSuccess(). The whole HttpResult goes to the
        // caller so it can read the UpdateStudentSuccessBean payload.
        RetrofitManager.toSubscribe(ApiClient.getApiService().studentUpdate(body),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<UpdateStudentSuccessBean>>() {
            @Override
            public void onNext(HttpResult<UpdateStudentSuccessBean> result) {
                if (result.getCode() == 200) {
                    callback.onSuccessResult(result);
                } else {
                    callback.onError(result.getMsg());
                }
            }
        }));
    }

    /**
     * 购买课程扣费（现付）
     */
    public void buyCourseMoney(Context context, RequestBody body, OnDataCallback<HttpResult> callback) {
        // The body is sent as given; CourseAddDialog builds it from an AddCourseDialogBean. Only
        // code 200 counts as success, and any other code passes the server message to onError.
        RetrofitManager.toSubscribe(ApiClient.getApiService().buyCourse(body),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == 200) {
                    callback.onSuccessResult(result);
                } else {
                    callback.onError(result.getMsg());
                }
            }
        }));
    }

    /**
     * 购买课程扣费（余额）
     */
    public void buyCourseOnLine(Context context, RequestBody body, OnDataCallback<HttpResult> callback) {
        // Same contract as buyCourseMoney; the two differ only in which service method receives
        // the body.
        RetrofitManager.toSubscribe(ApiClient.getApiService().buyCourseOnLine(body),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == 200) {
                    callback.onSuccessResult(result);
                } else {
                    callback.onError(result.getMsg());
                }
            }
        }));
    }


    /**
     * 更新学生信息
     * @param context
     */
    public void studentMessageUpdate(Context context, RequestBody body,
                                     OnDataCallback<ManagerHttpResult> callback) {
        // Update and delete both return a ManagerHttpResult and rely on its isSuccess() flag
        // rather than on a raw code.
        RetrofitManager.toSubscribe(ApiClient.getApiService().studentMessageUpdate(body),
                new ManagerProgressSubscriber<>(context, new RequestImpl1<ManagerHttpResult>() {
            @Override
            public void onNext(ManagerHttpResult result) {
                if (result.isSuccess()) {
                    callback.onSuccessResult(result);
                } else {
                    callback.onError(result.getMsg());
                }
            }
        }));
    }

    /**
     * 删除学生信息
     * @param context
     */
    public void toDeleteStudent(Context context, RequestBody body, OnDataCallback<ManagerHttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toDeleteStudent(body),
                new ManagerProgressSubscriber<>(context, new RequestImpl1<ManagerHttpResult>() {
            @Override
            public void onNext(ManagerHttpResult result) {
                if (result.isSuccess()) {
                    callback.onSuccessResult(result);
                } else {
                    callback.onError(result.getMsg());
                }
            }
        }));
    }

    /**
     * 获取课程记录列表
     * @param context
     * @param courseId
     * @param studentId
     */
    public void getCourseRecordList(Context context, int courseId, int studentId, int mechanismId,
                                    OnDataCallback<HttpResult<CourseRecordBean>> callback) {
        // The three ids go to courseRecordList in that order. The full HttpResult is forwarded, so
        // the caller reads the CourseRecordBean itself.
        RetrofitManager.toSubscribe(ApiClient.getApiService().courseRecordList(courseId, studentId, mechanismId),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<CourseRecordBean>>() {
            @Override
            public void onNext(HttpResult<CourseRecordBean> result) {
                if (result.isSuccess()) {
                    callback.onSuccessResult(result);
                } else {
                    callback.onError(result.getMsg());
                }
            }
        }));
    }

    /**
     * 修改课时数
     */

    public void courseTimeChange(Context context, CourseUpdateParams bean, OnDataCallback<HttpResult> callback) {
        // Unlike the other write methods, this one serialises its parameter object to JSON itself,
        // so callers pass a CourseUpdateParams rather than a ready RequestBody.
        Gson gson = new Gson();
        RequestBody body = RetrofitManager.getRequestBody(gson.toJson(bean));
        RetrofitManager.toSubscribe(ApiClient.getApiService().courseTimeChange(body),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.isSuccess()) {
                    callback.onSuccessResult(result);
                } else if (result.getCode() == 205) {
                    callback.onError("调整课时不能大于剩余课时数");
                } else {
                    callback.onError(result.getMsg());
                }
            }
        }));
    }

    /**
     * 获取课程
     *
     * @param context
     * @param requestBody
     * @param callback
     */
    public void toGetCourseMessage(Context context, RequestBody requestBody, OnDataCallback<CoursePriceBean> callback) {
        // The whole CoursePriceBean is forwarded. Its DataBean entries are the type
        // CourseAddDialog takes for its course picker.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetCourseMessage(requestBody),
                new ManagerProgressSubscriber<>(context, new RequestImpl1<CoursePriceBean>() {
            @Override
            public void onNext(CoursePriceBean result) {
                if (result.isSuccess()) {
                    callback.onSuccessResult(result);
                } else {
                    callback.onError(result.getMsg());
                }
            }
        }));
    }

}
