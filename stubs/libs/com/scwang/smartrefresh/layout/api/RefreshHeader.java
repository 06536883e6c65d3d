// Stand-in for SmartRefreshLayout's RefreshHeader interface (not served by Maven).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A header given to SmartRefreshLayout.setRefreshHeader; its view sits above the content. */
public interface RefreshHeader {
    View getView();

    /** Refreshing starts; the header is shown at its full height. */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /** Refreshing ends; returns how many ms the header stays shown before it closes. */
    int onFinish(RefreshLayout layout, boolean success);
}
