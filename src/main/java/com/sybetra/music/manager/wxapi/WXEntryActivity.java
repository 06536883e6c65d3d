/*
 * Receives WeChat callbacks by extending the Umeng WeChat callback activity; responses go straight
 * to the base class, and each start logs the package name.
 */
package com.sybetra.music.manager.wxapi;

import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    WXEntryActivity activity;

    @Override
    protected void onStart() {
        super.onStart();
        activity = this;
        Log.d("=======wx",activity.getPackageName());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
    }
}
