/*
 * Loads the logged-in student's comments for a given date through CommentModule and hands the
 * result to the view's updateUI. The student id is read from UserUtils on each call, so a user
 * change between calls is picked up.
 */
package com.sybetra.music.training.me.presenter;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.bean.CommentInfo;
import com.sybetra.music.training.me.contract.MeCourseInfoContract;
import com.sybetra.music.training.me.module.CommentModule;

import java.util.HashMap;
import java.util.List;

public class MeCourseInfoPresenter extends BasePresenter<MeCourseInfoContract.View> implements MeCourseInfoContract.Presenter{
    private CommentModule commentModule;

    @Override
    public void attach(MeCourseInfoContract.View view) {
        super.attach(view);
        // The module is created in attach, so calling loadListData before attach would find
        // commentModule null.
        commentModule = new CommentModule();
    }
    @Override
    public void loadListData(String date) {
        //获取当前登录用户id
        String studentId = UserUtils.getUser(getView().getContext()).getId();
        // Each list element maps a string key to that key's comments, and the whole structure goes
        // to updateUI unchanged.
        commentModule.getStudentCommentList(getView().getContext(), studentId, date, new OnDataCallback<List<HashMap<String, List<CommentInfo>>>>() {

            @Override
            public void onSuccessResult(List<HashMap<String, List<CommentInfo>>> data) {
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
