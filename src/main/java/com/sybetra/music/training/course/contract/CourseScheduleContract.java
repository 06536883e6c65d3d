/*
 * Pairs a course schedule view with a presenter whose only action is going back.
 */
package com.sybetra.music.training.course.contract;

import com.sybetra.music.training.base.BaseView;

public interface CourseScheduleContract {

    interface View extends BaseView{

    }
    interface Presenter{
        void onClickBack();
    }
}
