/*
 * Pairs a BaseView-based view with a presenter whose one action sends a frequency for an ID.
 */
package com.sybetra.music.training.found;

import com.sybetra.music.training.base.BaseView;

/**
 * WebViewContent的接口
 */

public interface WebViewContentContract {

    interface View extends BaseView{
    }

    interface Presenter {
        void sendFrequency(String ID);
    }
}
