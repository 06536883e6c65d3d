/*
 * Pairs the call screen's view and presenter types; neither adds members.
 */
package com.sybetra.music.training.yunXinSDK.activity;

import com.sybetra.music.training.base.BaseView;

public interface AVChatMainContract {
    interface View extends BaseView {
    }

    interface Presenter {
    }

}
