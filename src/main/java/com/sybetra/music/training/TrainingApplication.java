package com.sybetra.music.training;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.yunXinSDK.util.VideoUtil;
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

/**
 * 应用: 保存全局 Context, 初始化各页面用到的库.
 */
public class TrainingApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Fresco.initialize(this);
        // Umeng common 1.5.4's own init never sets this context, which ExperienceClassDetailActivity reads
        UMSLEnvelopeBuild.mContext = context;
        // as the NetEase SDK does at start, the account that stayed logged in signs in to IM again
        if (LoginHelper.getInstance().isOnline()) VideoUtil.initNet(context);
    }

    public static Context getContext() {
        return context;
    }
}
