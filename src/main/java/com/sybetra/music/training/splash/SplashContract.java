/*
 * Declares the empty view and presenter roles used by the splash screen.
 */
package com.sybetra.music.training.splash;

import com.sybetra.music.training.base.BaseView;

public interface SplashContract {

    interface View extends BaseView {
    }

    interface Presenter {
    }

}
