// Stand-in for SmartRefreshLayout's RefreshLayout interface (not served by Maven).
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners see it. */
public interface RefreshLayout {
    boolean isRefreshing();
}
