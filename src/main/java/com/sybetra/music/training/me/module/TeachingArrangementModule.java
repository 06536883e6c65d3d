/*
 * Fetches the teaching-arrangement data (organizations, teacher and student timetables, monthly
 * arrangements, practice information, selected students) and posts timetable choices. Every method
 * follows one pattern: it gets an Observable from ApiClient.getApiService() and wraps a
 * RequestImpl in a ProgressSubscriber built from the caller's Context. It then hands both to
 * RetrofitManager.toSubscribe, and the subscriber's onNext passes result.getData() to the
 * OnDataCallback. No method here calls callback.onError. Results reach callers only through
 * onSuccessResult, never as a return value.
 */
package com.sybetra.music.training.me.module;

import android.content.Context;
import android.widget.Toast;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.me.bean.ArrangeClassBean;
import com.sybetra.music.training.me.bean.CourseBean;
import com.sybetra.music.training.me.bean.CustomCourseBean;
import com.sybetra.music.training.me.bean.OrganizationBean;
import com.sybetra.music.training.me.bean.StudentSelectInfoBean;

import java.util.List;

import rx.Observable;

/**
 * Holds no fields, so a single instance can serve any number of calls, and calls do not share
 * state with one another.
 */
public class TeachingArrangementModule {

    /**
     * 教学安排   机构列表
     * @param context
     * @param uid
     * @param role
     * @param callback
     */
    public void getOrganizeList(Context context, String uid, String role, OnDataCallback<OrganizationBean> callback){
        // uid and role go to the service in that order. The Observable is only built here, and
        // toSubscribe below is what joins it to the subscriber.
        Observable<HttpResult<OrganizationBean>> observable = ApiClient.getApiService().getOrganizeList(uid,role);
        // The Context goes to ProgressSubscriber together with the RequestImpl, whose onNext
        // receives the whole HttpResult wrapper rather than just its data.
        ProgressSubscriber  httpResultProgressSubscriber = new ProgressSubscriber<HttpResult<OrganizationBean>>(context, new RequestImpl<HttpResult<OrganizationBean>>() {
            @Override
            public void onNext(HttpResult<OrganizationBean> result) {
                // getData() is forwarded as it is, whatever isSuccess reports. postMyClassList is
                // the only method in this class that checks it.
                callback.onSuccessResult(result.getData());
            }
        });
        // Subscription is left to RetrofitManager. This method returns void, so callers must act
        // on the data inside the callback.
        RetrofitManager.toSubscribe(observable,httpResultProgressSubscriber);
    }


    /**
     * 教师个人课表
     * @param context
     * @param sId
     * @param teachingUid
     * @param callback
     */
    public void getClassList(Context context, String sId, String teachingUid, OnDataCallback<CourseBean> callback){
        // sId and teachingUid are passed in that order, so swapping them at a call site still
        // compiles but sends the wrong values.
        Observable<HttpResult<CourseBean>> observable = ApiClient.getApiService().getClassList(sId,teachingUid);
        ProgressSubscriber  httpResultProgressSubscriber = new ProgressSubscriber<HttpResult<CourseBean>>(context, new RequestImpl<HttpResult<CourseBean>>() {
            @Override
            public void onNext(HttpResult<CourseBean> result) {
                // The CourseBean reaches the callback without any check on the result status.
                callback.onSuccessResult(result.getData());
            }
        });
        RetrofitManager.toSubscribe(observable,httpResultProgressSubscriber);
    }
    /**
     * 学生课表
     * @param context
     * @param sId
     * @param callback
     */
    public void getStudentClassList(Context context, String sId, OnDataCallback<CourseBean> callback){
        // Unlike getClassList, only sId is sent and no teacher id goes with it.
        Observable<HttpResult<CourseBean>> observable = ApiClient.getApiService().getStudentClassList(sId);
        ProgressSubscriber  httpResultProgressSubscriber = new ProgressSubscriber<HttpResult<CourseBean>>(context, new RequestImpl<HttpResult<CourseBean>>() {
            @Override
            public void onNext(HttpResult<CourseBean> result) {
                callback.onSuccessResult(result.getData());
            }
        });
        RetrofitManager.toSubscribe(observable,httpResultProgressSubscriber);
    }
    /**
     * 学生当月定制课表
     * @param context
     * @param current_month
     * @param callback
     */
    public void getStudentArrangeClassList(Context context, String current_month, OnDataCallback<ArrangeClassBean> callback){
        // Only the month string is sent. This call carries no student or organization id of its
        // own.
        Observable<HttpResult<ArrangeClassBean>> observable = ApiClient.getApiService().getMonthStudentArrangeClassList(current_month);
        ProgressSubscriber  httpResultProgressSubscriber = new ProgressSubscriber<HttpResult<ArrangeClassBean>>(context, new RequestImpl<HttpResult<ArrangeClassBean>>() {
            @Override
            public void onNext(HttpResult<ArrangeClassBean> result) {
                // The ArrangeClassBean is forwarded without checking isSuccess.
                callback.onSuccessResult(result.getData());
            }
        });
        RetrofitManager.toSubscribe(observable,httpResultProgressSubscriber);
    }

    /**
     * 获取当月安排
     * @param context
     * @param sId
     * @param callback
     */
    public void getArrangeClassList(Context context, String sId, String current_month, OnDataCallback<ArrangeClassBean> callback){
        // Uses the same bean type as getStudentArrangeClassList but scopes the request by sId as
        // well as current_month. Both strings are passed through unformatted.
        Observable<HttpResult<ArrangeClassBean>> observable = ApiClient.getApiService().getMonthArrangeClassList(sId,current_month);
        ProgressSubscriber  httpResultProgressSubscriber = new ProgressSubscriber<HttpResult<ArrangeClassBean>>(context, new RequestImpl<HttpResult<ArrangeClassBean>>() {
            @Override
            public void onNext(HttpResult<ArrangeClassBean> result) {
                callback.onSuccessResult(result.getData());
            }
        });
        RetrofitManager.toSubscribe(observable,httpResultProgressSubscriber);
    }


    /**
     *  获取练琴建议
     * @param context
     * @param sId
     * @param callback
     */
    public void getPracticeInfo(Context context, String sId, String current_date, OnDataCallback<ArrangeClassBean> callback){
        // The response is typed as ArrangeClassBean, the same bean as the monthly arrangement
        // calls. current_date is passed through exactly as the caller gives it.
        Observable<HttpResult<ArrangeClassBean>> observable = ApiClient.getApiService().getPracticeInfo(sId,current_date);
        ProgressSubscriber  httpResultProgressSubscriber = new ProgressSubscriber<HttpResult<ArrangeClassBean>>(context, new RequestImpl<HttpResult<ArrangeClassBean>>() {
            @Override
            public void onNext(HttpResult<ArrangeClassBean> result) {
                callback.onSuccessResult(result.getData());
            }
        });
        RetrofitManager.toSubscribe(observable,httpResultProgressSubscriber);
    }

    /**
     * 学生选课,机构设置课表
     * @param context
     * @param postBody
     * @param callback
     */
    public void postArrangeClassList(Context context, String postBody, OnDataCallback<Object> callback){
        // postBody is a ready-made String payload, and this method neither builds nor validates
        // it.
        Observable<HttpResult<Object>> observable = ApiClient.getApiService().postArrangeClassList(postBody);
        // This is the only call in this class that passes a third argument to ProgressSubscriber:
        // the custom progress text given after the RequestImpl.
        ProgressSubscriber  httpResultProgressSubscriber = new ProgressSubscriber<HttpResult<Object>>(context, new RequestImpl<HttpResult<Object>>() {
            @Override
            public void onNext(HttpResult<Object> result) {
                // The untyped Object payload is forwarded even when the server reports failure.
                callback.onSuccessResult(result.getData());
            }
        },"正在定制课表,请稍等");
        RetrofitManager.toSubscribe(observable,httpResultProgressSubscriber);
    }

    /**
     * 教师选课
     * @param context
     * @param postBody
     * @param callback
     */
    public void postMyClassList(Context context, String postBody, OnDataCallback<Object> callback){
        Observable<HttpResult<Object>> observable = ApiClient.getApiService().postMyClassList(postBody);
        ProgressSubscriber  httpResultProgressSubscriber = new ProgressSubscriber<HttpResult<Object>>(context, new RequestImpl<HttpResult<Object>>() {
            @Override
            public void onNext(HttpResult<Object> result) {
                // On success the data goes to the callback. Otherwise the server message is shown
                // as a short Toast and the callback is not invoked at all, so the caller gets
                // neither onSuccessResult nor onError.
                if(result.isSuccess()){
                    callback.onSuccessResult(result.getData());
                }else{
                    // String.valueOf turns a null message into the text "null" instead of
                    // throwing.
                    Toast.makeText(context, String.valueOf(result.getMsg()),Toast.LENGTH_SHORT).show();
                }

            }
        });
        RetrofitManager.toSubscribe(observable,httpResultProgressSubscriber);
    }

    /**
     *  教师自主选择学生课表
     * @param context
     * @param postBody
     * @param callback
     */
    public void postStudentArrangeClassList(Context context, String postBody, OnDataCallback<Object> callback){
        // Sends the raw string body and forwards getData without checking isSuccess, as
        // postArrangeClassList does.
        Observable<HttpResult<Object>> observable = ApiClient.getApiService().postStudentArrangeClassList(postBody);
        ProgressSubscriber  httpResultProgressSubscriber = new ProgressSubscriber<HttpResult<Object>>(context, new RequestImpl<HttpResult<Object>>() {
            @Override
            public void onNext(HttpResult<Object> result) {
                callback.onSuccessResult(result.getData());
            }
        });
        RetrofitManager.toSubscribe(observable,httpResultProgressSubscriber);
    }

    /**
     * 机构查询时间内选择了该课程的学生列表.
     * @param context
     * @param bean
     * @param callback
     */
    public void getSelectStudentByTime(Context context, CustomCourseBean bean, OnDataCallback<List<StudentSelectInfoBean>> callback){
        // Five query values come from the bean: start time, end time, week, the mechanism id
        // converted with String.valueOf, and the class id. bean must be non-null, or the first
        // getter throws NullPointerException before any request exists.
        Observable<HttpResult<List<StudentSelectInfoBean>>> observable = ApiClient.getApiService().getSelectStudentByTime(bean.getCurriculum_start_time(),bean.getCurriculum_end_time(),bean.getWeek(),String.valueOf(bean.getMechanism_id()),bean.getClass_id());
        ProgressSubscriber  httpResultProgressSubscriber = new ProgressSubscriber<HttpResult<List<StudentSelectInfoBean>>>(context, new RequestImpl<HttpResult<List<StudentSelectInfoBean>>>() {
            @Override
            public void onNext(HttpResult<List<StudentSelectInfoBean>> result) {
                // The list is handed over as it is, so this method does not tell an empty list
                // from a null one.
                callback.onSuccessResult(result.getData());
            }
        });
        RetrofitManager.toSubscribe(observable,httpResultProgressSubscriber);
    }
}
