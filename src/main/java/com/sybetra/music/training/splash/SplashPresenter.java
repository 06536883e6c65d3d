/*
 * Presenter for the splash screen; its attach adds nothing beyond the base class.
 */
package com.sybetra.music.training.splash;

import com.sybetra.music.training.base.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {
    @Override
    public void attach(SplashContract.View view) {
        super.attach(view);
    }
}
