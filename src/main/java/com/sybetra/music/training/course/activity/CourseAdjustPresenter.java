/*
 * Holds one class's student comment list. getCommentList fetches it through StudentModule and
 * hands it to the view, the adapter reports edits back through setComment, and onClickCommit sends
 * one request per filled comment, closing the screen once all have succeeded. attach must run
 * before the other calls because it creates the module, and the pending counter ties the parallel
 * submit callbacks together.
 */
package com.sybetra.music.training.course.activity;

import android.text.TextUtils;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.StudentComment;
import com.sybetra.music.training.course.module.StudentModule;
import com.sybetra.music.training.login.LoginHelper;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;

/**
 * Presenter for the offline-lesson comment screen: loads the students of a class and submits the
 * teacher's comment for each of them.
 */
public class CourseAdjustPresenter extends BasePresenter<CourseAdjustContract.View> implements CourseAdjustContract.Presenter {

    private StudentModule studentModule;
    private ArrayList<StudentComment> comments = new ArrayList<>();
    /**
     * Number of submit responses still awaited; set to -1 once any response reports failure, so
     * later successes can no longer bring it to zero.
     */
    private int pending;

    @Override
    public void attach(CourseAdjustContract.View view) {
        super.attach(view);
        // A new module is created on each attach.
        studentModule = new StudentModule();
    }

    public void getCommentList(String mechanismId, String classId) {
        studentModule.getCommentList(getView().getContext(), mechanismId, classId, new OnDataCallback<ArrayList<StudentComment>>() {
            @Override
            public void onSuccessResult(ArrayList<StudentComment> data) {
                // Null data becomes an empty list, so setComment and onClickCommit can iterate
                // without a null check.
                comments = data == null ? new ArrayList<StudentComment>() : data;
                getView().updateCommentUI(comments);
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * 保存学生的点评内容
     */
    public void setComment(int position, String comment) {
        // position must index the list last delivered to updateCommentUI; the element is changed
        // in place, and the adapter was given the same list.
        comments.get(position).setComment(comment);
    }

    @Override
    public void onClickBack() {
        getView().closeActivity();
    }

    @Override
    public void onClickCommit() {
        // The logged-in user's id string must parse as an integer, or parseInt throws before any
        // request is sent.
        int userId = Integer.parseInt(LoginHelper.getInstance().getUserBean().getId());
        ArrayList<StudentComment> filled = new ArrayList<>();
        // Comments left null or empty are skipped, so only edited students are submitted.
        for (StudentComment comment : comments) {
            if (!TextUtils.isEmpty(comment.getComment())) {
                filled.add(comment);
            }
        }
        if (filled.isEmpty()) {
            ToastUtils.showToast(getView().getContext(), "请填写学生点评");
            return;
        }
        // Set before any request is sent, so an early callback still counts down from the full
        // total.
        pending = filled.size();
        for (StudentComment comment : filled) {
            studentModule.submitCommentList(getView().getContext(), userId, comment.getComment(), comment.getStudent_id(), comment.getSchedule_id(), new OnDataCallback<HttpResult>() {
                @Override
                public void onSuccessResult(HttpResult result) {
                    // The screen may have closed before the response arrives; the result is then
                    // dropped.
                    if (getView() == null) {
                        return;
                    }
                    if (result.getCode() != 200) {
                        // With three requests answered success (2), failure (-1), success (-2),
                        // the count never reaches zero and the screen stays open with the error
                        // toast.
                        pending = -1;
                        ToastUtils.showToast(getView().getContext(), result.getMsg());
                    } else if (--pending == 0) {
                        ToastUtils.showToast(getView().getContext(), "点评提交成功");
                        getView().closeActivity();
                    }
                }

                @Override
                public void onError(String errMsg) {

                }
            });
        }
    }
}
