// Stand-in for Umeng share's ShareAction (not served by Maven): sharing goes through the WeChat app, which is not on this machine.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    /** WeChat is absent and the app sets no share listener, so the share is not done and nobody is told. */
    public void share() {
    }
}
