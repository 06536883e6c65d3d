package com.sybetra.music.training.me.widget;

import android.content.Context;

import com.sybetra.music.training.me.dialog.OnButtonClickListener;

public class DownloadManager {

    private static Context context;

    private static DownloadManager manager;

    /**
     * Double-checked creation of the one shared instance. Every call, even after the first,
     * replaces the stored context with the one passed in.
     */
    public static DownloadManager getInstance(Context context) {
        if (manager == null) {
            synchronized (DownloadManager.class) {
                if (manager == null) {
                    manager = new DownloadManager();
                }
            }
        }
        // Runs outside the lock and on every call, so the last caller's application context is the one kept.
        DownloadManager.context = context == null ? null : context.getApplicationContext();
        return manager;
    }

    /**
     * 使用前必须先调用 getInstance(Context context) 达到初始化context的目的
     *
     * @return 返回 DownloadManager 对象本身
     */
    public static DownloadManager getInstance() {
        // Null both before the first getInstance(Context) call and after release().
        if (manager == null) {
            throw new RuntimeException("请先调用 getInstance(Context context) !");
        }
        return manager;
    }

    /**
     * app 下载地址
     */
    private String apkUrl = "";

    /**
     * app download name
     */
    private String apkName = "";

    /**
     * If forced update
     */
    private boolean forcedUpgrade = false;

    /**
     * app 的 versionCode
     */
    private String apkVersionCode = "";

    /**
     * app 更新描述
     */
    private String apkDescription = "";

    /**
     * app 的大小
     */
    private String apkSize = "";

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public void setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
    }

    public String getApkVersionCode() {
        return apkVersionCode;
    }

    public void setApkVersionCode(String apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
    }

    public String getApkDescription() {
        return apkDescription;
    }

    public void setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
    }

    public String getApkSize() {
        return apkSize;
    }

    public void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }


    public OnButtonClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }

    /**
     * 提供外部监听
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    private OnButtonClickListener onButtonClickListener;

    /**
     * 在退出时释放资源
     */
    public void release() {
        // The instance reference and the static context are cleared. The next
        // getInstance(Context) builds a fresh manager with every field back at its default.
        manager = null;
        context = null;
    }
}
