/*
 * Contract between the main screen and its presenter: the view switches tabs, the presenter runs
 * version updates.
 */
package com.sybetra.music.training;

import com.sybetra.music.training.base.BaseView;

public interface MainContract {
    interface View extends BaseView {
        /**
         * 改变页面
         * */
        void changeCurrentItem(int currentItem);
    }

    interface Presenter {
        /**
         * 获取当前版本信息
         * */
        void versionUpdate();

    }
}
