// Stand-in for Umeng share's SHARE_MEDIA (not served by Maven).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
