/*
 * Fetches course data for the logged-in user through the shared API service and hands the results
 * to OnDataCallback listeners. Each public method starts its request with
 * RetrofitManager.toSubscribe. getCourseList and getServerTime go through a ProgressSubscriber
 * bound to a Context, while the other three use a plain Subscriber that forwards onNext data and
 * onError messages. The course-list and course-days requests read the user id and identity from
 * LoginHelper, so a user must be logged in before they are called. getCourseList keeps its lists
 * and result map in fields, so one instance reuses them across calls.
 */
package com.sybetra.music.training.course;

import android.content.Context;
import android.util.Log;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.LoginHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 课程的Module
 */

public class CourseModule {

    /**
     * Taken from the first response that carries data, then cleared and refilled in place on later
     * responses.
     */
    private ArrayList<CourseInfo> mCourseList;  //线上课程回调集合
    private ArrayList<CourseInfo> offlineCourseList; //线下课程回调集合
    private String mDaysInfo;                  //日期回调信息
    /**
     * The same map instance is passed to every getCourseList callback, and it holds at most the
     * keys online and offline.
     */
    private Map<String, ArrayList<CourseInfo>> dealList = new HashMap<>(); //总回调的集合

    /**
     * 获取课程列表
     * */
    public void getCourseList (Context context, String date, final OnDataCallback<Map<String, ArrayList<CourseInfo>>> callback){
        Log.d("demo\u8bfe\u7a0b\u4f20\u5165", date + "---id---" + LoginHelper.getInstance().getUserBean().getId() + "---type---" + LoginHelper.getInstance().getUserBean().getIdentity());
        RetrofitManager.toSubscribe(ApiClient.getApiService().getCourseList(date, LoginHelper.getInstance().getUserBean().getId(), LoginHelper.getInstance().getUserBean().getIdentity()),  new ProgressSubscriber<>(context, new RequestImpl<HttpResult<CourseInfo>>() {
            @Override
            public void onNext(HttpResult<CourseInfo> result) {
                CourseInfo courseInfo = result.getData();
                // This branch runs until a response with data has arrived. A null first response
                // leaves the lists null and the map empty, so the next call takes this branch
                // again.
                if (mCourseList == null) {
                    if (null!=courseInfo){

                    mCourseList= courseInfo.getPracticeInfoList().getOnlinePracticeInfoList();
                    offlineCourseList=courseInfo.getPracticeInfoList().getOfflinePracticeInfoList();
                    dealList.put("online",mCourseList);
                    dealList.put("offline",offlineCourseList);
                    }
                } else {
                    // Later responses refill the same list objects, so any list handed out by an
                    // earlier callback changes too. If the new data is null, the map stays empty
                    // and the callback receives no keys.
                    mCourseList.clear();
                    offlineCourseList.clear();
                    dealList.clear();
                    if (null!=courseInfo){
                        mCourseList.addAll(courseInfo.getPracticeInfoList().getOnlinePracticeInfoList());
                        offlineCourseList.addAll(courseInfo.getPracticeInfoList().getOfflinePracticeInfoList());
                        dealList.put("online",mCourseList);
                        dealList.put("offline",offlineCourseList);
                    }
                }


                // Called even when the response carried no data, with whatever the map holds at
                // that point.
                callback.onSuccessResult(dealList);
            }
        }));
    }

    /**
     * 获取有课程日期
     * */
    public void getHaveCourseDaysList (String date, final OnDataCallback<String> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().getHaveCourseDaysList(date, LoginHelper.getInstance().getUserBean().getId(), LoginHelper.getInstance().getUserBean().getIdentity()),  new Subscriber<HttpResult<CourseDaysInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(HttpResult<CourseDaysInfo> result) {
                // mDaysInfo is overwritten on every response, and the callback gets null when the
                // response has no data.
                CourseDaysInfo courseInfo = result.getData();
                if (null != courseInfo){
                    mDaysInfo = courseInfo.getDateStr();
                } else {
                    mDaysInfo = null;
                }

                callback.onSuccessResult(mDaysInfo);
            }
        });
    }


    public void updateStartTime(String type,String roomNum,String practiceId,String endTime,
                              final OnDataCallback<String> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().updateStartTime(type, roomNum, practiceId, endTime),  new Subscriber<HttpResult<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                // Only the response message is passed on, not its data payload.
                callback.onSuccessResult(stringHttpResult.getMsg());
            }
        });
    }

    /**
     * Passes the response data, not its message, to the callback, and callback.onError is never
     * called from this method.
     */
    public void getServerTime(Context context, final OnDataCallback<String> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().getServiceTime(),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        callback.onSuccessResult(result.getData());
                    }
                }));
    }

    public void classReminder(String mechanismName, String teaName,
                              String className, String classTime, String mechanismPhone,
                              String phone, String roomNum, final OnDataCallback<String> callback) {

        RetrofitManager.toSubscribe(ApiClient.getApiService().classReminder(mechanismName,
                teaName, className, classTime, mechanismPhone, phone, roomNum), new Subscriber<HttpResult<String>>() {
            @Override
            public void onCompleted() {

            }

            // Failures are passed to the callback's onError.
            @Override
            public void onError(Throwable e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                // As in updateStartTime, the callback receives the message text rather than the
                // data.
                callback.onSuccessResult(stringHttpResult.getMsg());
            }
        });

    }
}
