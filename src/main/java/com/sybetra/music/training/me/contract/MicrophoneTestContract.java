/*
 * Pairs a microphone-test view that adds nothing to BaseView with a presenter that reacts to a
 * clicked item position.
 */
package com.sybetra.music.training.me.contract;

import com.sybetra.music.training.base.BaseView;

public interface MicrophoneTestContract {
    interface View extends BaseView {

    }

    interface Presenter {
        void onClickItem(int position);


    }
}
