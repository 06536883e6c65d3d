/*
 * Declares the comment-submission screen. The presenter loads existing comments for a course id
 * and handles the submit click. The view shows CommentInfo entries and hands back the per-student
 * values entered.
 */
package com.sybetra.music.training.me.contract;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.me.bean.CommentInfo;

import java.util.HashMap;
import java.util.List;

public interface TeacherSubmitCommentContract {
    interface View extends BaseView {

        void updateUI(List<CommentInfo> commentInfoList);

        /**
         * One list per student: student id, stars, comment and practice id.
         */
        List<List<String>> getCommentInfoList();

    }

    interface Presenter {
        void loadCommentList(String courseId);

        void onClickSubmit();
    }
}
