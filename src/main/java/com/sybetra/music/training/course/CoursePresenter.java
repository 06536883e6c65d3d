/*
 * Drives the course screen. On attach it creates a CourseModule. loadListData asks the module for
 * the selected day's courses and for the days of that month that have courses, then tells the view
 * which UI to show. The selected date is read from the view in loadListData and kept in a field,
 * and onRefreshClick reuses it, so loadListData must run before a refresh. Both course callbacks
 * choose between the list UI and the no-course UI by the same rule, while updateStartTime and
 * classReminder send requests through the module and discard their outcomes.
 */
package com.sybetra.music.training.course;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CoursePresenter extends BasePresenter<CourseContract.View> implements CourseContract.Presenter {

    private String TAG = "=== CoursePresenter ===";

    private CourseModule mCourseModule;
    private String date, month;

    @Override
    public void attach(CourseContract.View mRootView) {
        super.attach(mRootView);
        // A new module is created on every attach, so course lists cached by a previous module are
        // not reused.
        mCourseModule = new CourseModule();
    }

    @Override
    public void loadListData() {
        //获取用户选择的课程日期
        date = getView().getSelectedDate();

        //获取月份
        month = date.substring(0, 7);

        mCourseModule.getCourseList(getView().getContext(), date, new OnDataCallback<Map<String, ArrayList<CourseInfo>>>() {
            @Override
            public void onSuccessResult(Map<String, ArrayList<CourseInfo>> courseInfos) {
                ArrayList<CourseInfo> listInfos = courseInfos.get("online");
                ArrayList<CourseInfo> offlineInfos = courseInfos.get("offline");
               // Lists are shown when at least one of online or offline is non-null and non-empty,
               // and then both update calls run. For example, with online empty and offline
               // holding two entries, updateUI still receives the empty online list. When both are
               // null or empty, the no-course UI is shown.
               if ((null!=listInfos&&!(listInfos!=null&&listInfos.size()==0))||(null!=offlineInfos&&!(offlineInfos!=null&&offlineInfos.size()==0))) {
                    getView().updateUI(courseInfos.get("online"));
                   getView().updateOfflineCourseUI(courseInfos.get("offline"));
                } else {
                    getView().updateNoCourseUI();
                }
            }

            @Override
            public void onError(String errMsg) {
                getView().showToast(errMsg);
            }
        });

        //为了获取有课程的日期
        mCourseModule.getHaveCourseDaysList(month, new OnDataCallback<String>() {
            @Override
            public void onSuccessResult(String result) {
                List<Integer> intList = new ArrayList<>();
                //有多个课程日期
                if (result != null && !result.isEmpty() && result.indexOf(",") > 0) {
                    // For example, "3,12" gives [3, 12]. Each piece must parse as an int,
                    // otherwise Integer.parseInt throws NumberFormatException.
                    String[] strList = result.split(",");
                    for (String str : strList) {
                        int i = Integer.parseInt(str);
                        intList.add(i);
                    }
                    getView().showCourseHints(intList);
                    //只有一个课程日期
                } else if (result != null && !result.isEmpty() && result.indexOf(",") < 0) {
                    intList.add(Integer.parseInt(result));
                    getView().showCourseHints(intList);
                }

            }

            @Override
            public void onError(String errMsg) {
                getView().showToast(errMsg);
            }
        });
    }

    @Override
    public void onRefreshClick() {
        // Uses the date saved by the last loadListData, which is null if loadListData has not run.
        mCourseModule.getCourseList(getView().getContext(), date, new OnDataCallback<Map<String, ArrayList<CourseInfo>>>() {
            @Override
            public void onSuccessResult(Map<String, ArrayList<CourseInfo>> courseInfos) {
                ArrayList<CourseInfo> listInfos = courseInfos.get("online");
                ArrayList<CourseInfo> offlineInfos = courseInfos.get("offline");
                // Same show or no-course rule as in loadListData.
                if ((null!=listInfos&&!(listInfos!=null&&listInfos.size()==0))||(null!=offlineInfos&&!(offlineInfos!=null&&offlineInfos.size()==0))) {
                    getView().updateUI(courseInfos.get("online"));
                    getView().updateOfflineCourseUI(courseInfos.get("offline"));

                } else {
                    getView().updateNoCourseUI();
                }
            }

            @Override
            public void onError(String errMsg) {
                getView().showToast(errMsg);
            }
        });

    }

    @Override
    public void avoidErrorClick() {
    }


    /**
     * Sends the start-time update and ignores both the result message and any error.
     */
    public void updateStartTime(String type,String roomNum,String practiceId,String endTime){
        mCourseModule.updateStartTime(type, roomNum, practiceId, endTime, new OnDataCallback<String>() {
            @Override
            public void onSuccessResult(String result) {}
            @Override
            public void onError(String errMsg) {}
        });
    }

    public void classReminder(String mechanismName, String teaName, String className, String classTime, String mechanismPhone, String phone, String roomNum) {
        // Results and errors are ignored.
        mCourseModule.classReminder(mechanismName, teaName, className, classTime, mechanismPhone, phone, roomNum, new OnDataCallback<String>() {
            @Override
            public void onSuccessResult(String result) {
            }
            @Override
            public void onError(String errMsg) {
            }
        });
    }
}
