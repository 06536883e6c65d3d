/*
 * Presenter for the microphone test view. Its item-click handler takes a position but runs no
 * code.
 */
package com.sybetra.music.training.me.presenter;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.me.contract.MicrophoneTestContract;

public class MicrophoneTestPresenter extends BasePresenter<MicrophoneTestContract.View> implements MicrophoneTestContract.Presenter {
    @Override
    public void onClickItem(int position) {

    }
}
