/*
 * Loads the logged-in teacher's course information for a date through CommentModule and passes the
 * TeacherCourseInfo to the view's updateUI. commentModule is created in attach, so
 * loadListData(String) needs attach to have run first.
 */
package com.sybetra.music.training.me.presenter;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.bean.TeacherCourseInfo;
import com.sybetra.music.training.me.contract.TeacherCourseInfoContract;
import com.sybetra.music.training.me.module.CommentModule;

public class TeacherCourseInfoPresenter extends BasePresenter<TeacherCourseInfoContract.View> implements TeacherCourseInfoContract.Presenter{
    private CommentModule commentModule;

    @Override
    public void attach(TeacherCourseInfoContract.View view) {
        super.attach(view);
        commentModule = new CommentModule();
    }
    @Override
    public void loadListData(String date) {
        // The teacher id is read fresh from UserUtils on every call. getUser must return a user,
        // or getId() throws before any request is made.
        String teacherId = UserUtils.getUser(getView().getContext()).getId();
        commentModule.getTeacherCourseList(getView().getContext(), teacherId, date, new OnDataCallback<TeacherCourseInfo>() {

            @Override
            public void onSuccessResult(TeacherCourseInfo data) {
                getView().updateUI(data);
            }

            @Override
            public void onError(String errMsg) {
            }
        });

    }

    @Override
    public void loadListData() {

    }
}
