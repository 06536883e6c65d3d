// Stand-in for Umeng share's UMShareAPI (not served by Maven): WeChat sign-in needs the WeChat app, which is not on this machine.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Without WeChat the sign-in fails; with it, no WeChat service answers here, as when the user cancels. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (isInstall(activity, platform)) {
            listener.onCancel(platform, 0);
        } else {
            listener.onError(platform, 0, new Throwable("没有安装微信客户端"));
        }
    }

    /** No sign-in is ever handed to another app here, so no result is waited for. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is held for a sign-in, so nothing to let go. */
    public void release() {
    }
}
