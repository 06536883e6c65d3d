/*
 * Pairs the course screen's view and presenter. The view receives course lists, an empty state,
 * date hints and offline courses, and reports the selected date, while the presenter adds refresh
 * and click handling to the recycler presenter contract.
 */
package com.sybetra.music.training.course;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.base.contract.RecyclerViewContract;

import java.util.ArrayList;
import java.util.List;

public interface CourseContract {
    interface View extends BaseView {
        void updateUI(ArrayList<CourseInfo> courseInfoList);
        String getSelectedDate();
        void updateNoCourseUI();
        void showCourseHints(List<Integer> hints);
        void updateOfflineCourseUI(ArrayList<CourseInfo> certainList);
    }

    interface Presenter extends RecyclerViewContract.Presenter {
        void onRefreshClick();
        void avoidErrorClick();
    }

}
