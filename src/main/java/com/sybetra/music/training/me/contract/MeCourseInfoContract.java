/*
 * Declares the course-info screen. The presenter loads list data for a given times id. The view's
 * updateUI then receives a list of maps whose string keys group lists of CommentInfo.
 */
package com.sybetra.music.training.me.contract;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.base.contract.RecyclerViewContract;
import com.sybetra.music.training.me.bean.CommentInfo;

import java.util.HashMap;
import java.util.List;

public interface MeCourseInfoContract {
    interface View extends BaseView {



        void updateUI(List<HashMap<String, List<CommentInfo>>> list);
    }

    interface Presenter extends RecyclerViewContract.Presenter {
        void loadListData(String timesId);



    }
}
