// Stand-in for EasyRefreshLayout's LoadModel (not served by Maven).
package com.ajguan.library;

/** COMMON_MODEL: pulling up at the bottom loads more; NONE: no load-more. */
public enum LoadModel {
    COMMON_MODEL, NONE
}
