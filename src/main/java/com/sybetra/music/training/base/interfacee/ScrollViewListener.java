/*
 * Callback that receives ObservableScrollView scroll changes, with the new and previous offsets.
 */
package com.sybetra.music.training.base.interfacee;

import com.sybetra.music.training.base.utils.ObservableScrollView;

/**
 * ObservableScrollView 滚动回调
 */
public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
