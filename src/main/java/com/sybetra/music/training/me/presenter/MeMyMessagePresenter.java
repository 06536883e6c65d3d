/*
 * Presenter for the message view that sets up nothing beyond BasePresenter's attach. Its loadInfo
 * method has an empty body.
 */
package com.sybetra.music.training.me.presenter;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.me.contract.MeMyMessageContract;

public class MeMyMessagePresenter extends BasePresenter<MeMyMessageContract.View> implements MeMyMessageContract.Presenter {
    @Override
    public void attach(MeMyMessageContract.View view) {
        super.attach(view);

    }

    @Override
    public void loadInfo() {

    }
}
