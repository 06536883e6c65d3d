/*
 * Declares a message screen whose presenter has loadInfo and whose view has an argument-free
 * updateInfo.
 */
package com.sybetra.music.training.me.contract;

import com.sybetra.music.training.base.BaseView;

public interface MeMyMessageContract {
    interface View extends BaseView {
        void updateInfo();
    }

    interface Presenter {
        void loadInfo();
    }
}
