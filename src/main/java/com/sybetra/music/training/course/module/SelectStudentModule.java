/*
 * Wraps server calls for picking students and managing courses, classes and teachers. Each method
 * builds a request from ApiClient's service and hands it to RetrofitManager.toSubscribe with a
 * progress subscriber bound to the given Context, so the call returns at once and the reply
 * arrives later in onNext. The two instance methods share mList: each stores the sign-in list from
 * its latest reply there and passes that same list object to the callback. The static methods keep
 * no state; most split the reply on isSuccess(), sending the payload to onSuccessResult and the
 * server message to onError.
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
import com.sybetra.music.training.course.bean.ClassModifyBean;
import com.sybetra.music.training.course.bean.CourseTeacherBean;
import com.sybetra.music.training.course.bean.ManagerCourseClassBean;
import com.sybetra.music.training.course.bean.PreviewBackBean;
import com.sybetra.music.training.course.bean.StudentSigninMessage;
import com.sybetra.music.training.me.bean.CourseClassBean;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class SelectStudentModule {

    /**
     * Sign-in list from the latest reply with data, written by both getAllStudentMessage and
     * getStudentSigninMessage, so a reply to either call replaces what the other stored. Null
     * until the first such reply.
     */
    private ArrayList<StudentSigninMessage> mList;

    /**
     * Fetches every student for the two ids. When the reply's data is null, neither
     * onSuccessResult nor onError runs, so the caller gets no callback for that request.
     */
    public void getAllStudentMessage(Context context, String meshanismId, String practiceId, OnDataCallback<ArrayList<StudentSigninMessage>> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().allStudentList(meshanismId, practiceId), new ProgressSubscriber<HttpResult<StudentSigninMessage>>(context, new RequestImpl<HttpResult<StudentSigninMessage>>() {
            @Override
            public void onNext(HttpResult<StudentSigninMessage> result) {
                StudentSigninMessage studentSigninMessage = result.getData();

                // On the first reply there is no earlier list to empty, so the new list is stored
                // and handed out directly.
                if (mList == null) {
                    if (studentSigninMessage != null) {
                        mList = studentSigninMessage.getSignInList();
                        callback.onSuccessResult(mList);
                    }

                } else {
                    // Empties the list handed out by the previous response before the field moves
                    // to the new list, only when a new list comes with the callback. A caller
                    // still holding that earlier list sees it become empty.
                    if (studentSigninMessage != null) {
                        mList.clear();
                        mList = studentSigninMessage.getSignInList();
                        callback.onSuccessResult(mList);
                    }
                }
            }
        }));
    }

    /**
     * Uses ManagerProgressSubscriber with RequestImpl1, whose onNext receives the reply bean
     * itself rather than an HttpResult wrapper. The success flag and message therefore come from
     * the bean.
     */
    public static void getWebMechanismCourseInfo(Context context, long mechanism_id, OnDataCallback<List<CourseClassBean.CourseListBean>> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getWebMechanismCourseInfo(mechanism_id), new ManagerProgressSubscriber<CourseClassBean>(context, new RequestImpl1<CourseClassBean>() {
            @Override
            public void onNext(CourseClassBean result) {
                // A reply with isSuccess() false sends only its message to onError. The course
                // list is not passed on in that case.
                if (result.isSuccess()) {
                    callback.onSuccessResult(result.getCourseList());
                } else {
                    callback.onError(result.getMsg());
                }
            }
        }));

    }

    /**
     * Fetches the classes of one course and passes the bean's class list on, following the same
     * success and error split as getWebMechanismCourseInfo.
     */
    public static void getWebMechanismCourseClassInfo(Context context, long course_id, OnDataCallback<List<ManagerCourseClassBean.ClassListBean>> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getWebMechanismCourseClassInfo(course_id), new ManagerProgressSubscriber<ManagerCourseClassBean>(context, new RequestImpl1<ManagerCourseClassBean>() {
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
     * Forwards the reply to onSuccessResult without checking isSuccess(). A refused delete also
     * arrives there, so the caller must inspect the result itself.
     */
    public static void deleteWebMechanismCourse(Context context, int course_id, OnDataCallback<ManagerHttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().deleteWebMechanismCourse(course_id), new ManagerProgressSubscriber<ManagerHttpResult>(context, new RequestImpl1<ManagerHttpResult>() {
            @Override
            public void onNext(ManagerHttpResult result) {
                callback.onSuccessResult(result);
            }
        }));
    }


    /**
     * The request body is sent as built by the caller. As with deleteWebMechanismCourse, every
     * reply goes to onSuccessResult, including failures.
     */
    public static void deleteClass(Context context, RequestBody info, OnDataCallback<ManagerHttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().deleteClass(info), new ManagerProgressSubscriber<ManagerHttpResult>(context, new RequestImpl1<ManagerHttpResult>() {
            @Override
            public void onNext(ManagerHttpResult result) {
                callback.onSuccessResult(result);
            }
        }));
    }


    /**
     * Works like getAllStudentMessage, but it also passes teacherId and calls the
     * studentSigninList endpoint. Its result lands in the same mList field.
     */
    public void getStudentSigninMessage(Context context, String meshanismId, String practiceId, String teacherId, OnDataCallback<ArrayList<StudentSigninMessage>> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().studentSigninList(meshanismId, practiceId, teacherId),
                new ProgressSubscriber<HttpResult<StudentSigninMessage>>(context, new RequestImpl<HttpResult<StudentSigninMessage>>() {


                    @Override
                    public void onNext(HttpResult<StudentSigninMessage> result) {
                        StudentSigninMessage studentSigninMessage = result.getData();
                        if (mList == null) {
                            if (studentSigninMessage != null) {
                                mList = studentSigninMessage.getSignInList();
                                callback.onSuccessResult(mList);
                            }

                        } else {
                            if (studentSigninMessage != null) {
                                // Clearing happens only when new data has arrived. The list the
                                // caller received last time is emptied in place before mList moves
                                // to the new list.
                                mList.clear();
                                mList = studentSigninMessage.getSignInList();
                                callback.onSuccessResult(mList);
                            }
                        }


                    }
                }));
    }

    /**
     * Submits the sign-in choice, passed as a single string in map. Code 200 counts as success,
     * and any other code sends the reply message to onError.
     */
    public void commitStudent(Context context, String meshanismId, String practiceId, String teacherId, String map, OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().raiseStudentSignin(meshanismId, practiceId, teacherId, map),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        if(result!=null && result.getCode()==200){
                            callback.onSuccessResult(result);
                        }else{
                            callback.onError(result.getMsg());
                        }

                    }
                }));

    }

    /**
     * The course id travels as a String here, while the other course calls take numeric ids. On
     * success the teacher list from getTeacherDTO() is passed on.
     */
    public static void getCourseTeacher(Context context, String course_id, OnDataCallback<List<CourseTeacherBean.TeacherDTOBean>> callback) {

        RetrofitManager.toSubscribe(ApiClient.getApiService().getCourseTeacher(course_id), new ManagerProgressSubscriber<CourseTeacherBean>(context, new RequestImpl1<CourseTeacherBean>() {
            @Override
            public void onNext(CourseTeacherBean result) {
                if (result.isSuccess()) {
                    callback.onSuccessResult(result.getTeacherDTO());
                } else {
                    callback.onError(result.getMsg());
                }
            }
        }));
    }


    /**
     * Loads one class for editing and passes on only the nested class object from getClassX(), not
     * the wrapper bean.
     */
    public static void getClassInfo(Context context, long classId, OnDataCallback<ClassModifyBean.ClassBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getClassInfo(classId), new ManagerProgressSubscriber<ClassModifyBean>(context, new RequestImpl1<ClassModifyBean>() {
            @Override
            public void onNext(ClassModifyBean result) {
                if (result.isSuccess()) {
                    callback.onSuccessResult(result.getClassX());
                } else {
                    callback.onError(result.getMsg());
                }
            }
        }));
    }


    /**
     * On failure the message is shown as a toast on the given Context. onError is never called, so
     * the caller hears nothing back from a failed preview.
     */
    public static void previewCreateClass(Context context, RequestBody body, OnDataCallback<PreviewBackBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().previewCreateClass(body), new ManagerProgressSubscriber<PreviewBackBean>(context, new RequestImpl1<PreviewBackBean>() {
            @Override
            public void onNext(PreviewBackBean result) {
                if (result.isSuccess()) {
                    callback.onSuccessResult(result);
                } else {
                    ToastUtils.showToast(context, result.getMsg());
                }
            }
        }));
    }

    /**
     * Creates the class from the caller's body. Success passes the whole reply, and failure passes
     * its message to onError.
     */
    public static void toCreateClass(Context context, RequestBody body, OnDataCallback<ManagerHttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toCreateClass(body), new ManagerProgressSubscriber<ManagerHttpResult>(context, new RequestImpl1<ManagerHttpResult>() {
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
     * Sends the edited class body and reports the outcome with the same isSuccess split as
     * toCreateClass.
     */
    public static void toUpdateClassMessage(Context context, RequestBody body, OnDataCallback<ManagerHttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toUpdateClassMessage(body), new ManagerProgressSubscriber<ManagerHttpResult>(context, new RequestImpl1<ManagerHttpResult>() {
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

}
