/*
 * Declares the teacher course-info screen. Its presenter extends the shared recycler-view
 * presenter and loads data for a course id. Its view redraws from one TeacherCourseInfo object.
 */
package com.sybetra.music.training.me.contract;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.base.contract.RecyclerViewContract;
import com.sybetra.music.training.me.bean.TeacherCourseInfo;

public interface TeacherCourseInfoContract {
    interface View extends BaseView {



        void updateUI(TeacherCourseInfo teacherCourseInfo);
    }

    interface Presenter extends RecyclerViewContract.Presenter {
        void loadListData(String courseId);



    }
}
