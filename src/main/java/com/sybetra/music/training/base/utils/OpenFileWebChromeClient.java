/*
 * Lets web pages open a file chooser by launching a system GET_CONTENT picker limited to images.
 * Each WebView request stores its callback in a public field, one for the older single-Uri path
 * and one for the Uri-array path, where the Activity's result handling can complete it.
 */
package com.sybetra.music.training.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 支持网页选择文件的 WebChromeClient，选择结果由 Activity 的 onActivityResult（requestCode 为 1）回传
 */
public class OpenFileWebChromeClient extends WebChromeClient {
    private static final int REQUEST_FILE_PICKER = 1;
    //Android 5.0 以下
    public ValueCallback<Uri> mFilePathCallback;
    //Android 5.0 及以上
    public ValueCallback<Uri[]> mFilePathCallbacks;
    private Context mContext;

    public OpenFileWebChromeClient(Context context) {
        this.mContext = context;
    }

    //Android 4.1~4.4 WebView 调用的隐藏方法
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        mFilePathCallback = filePathCallback;
        startFileChooser();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        mFilePathCallbacks = filePathCallback;
        startFileChooser();
        // Returning true tells the WebView that the chooser is handled, so the stored callback
        // must later receive a value, or null if nothing was picked.
        return true;
    }

    private void startFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        ((Activity) mContext).startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_FILE_PICKER);
    }
}
