/*
 * Presenter for the course report screen; its one action is closing the activity through the
 * attached view when back is pressed.
 */
package com.sybetra.music.training.course.presenter;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.course.contract.CourseScheduleContract;

/**
 * 课程报表Presenter
 **/
public class CourseSchedulePresenter extends BasePresenter<CourseScheduleContract.View> implements CourseScheduleContract.Presenter{

    @Override
    public void onClickBack() {
        getView().closeActivity();
    }
}
