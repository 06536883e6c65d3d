// Stand-in for XBanner's Transformer (not served by Maven): the page-change animations the app picks.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    /** The plain ViewPager slide. */
    Default
}
