package com.sybetra.music.training.course.activity;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.course.bean.StudentComment;

import java.util.ArrayList;

/**
 * Pairs the teacher's offline-lesson comment screen with its presenter.
 */
public interface CourseAdjustContract {
    interface Presenter {
        void onClickBack();

        /**
         * Submits every student comment that was filled in.
         */
        void onClickCommit();
    }

    interface View extends BaseView {
        void updateCommentUI(ArrayList<StudentComment> comments);
    }
}
