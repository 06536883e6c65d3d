/*
 * Holds share text and a link; canShare needs a title and a URL that are both non-empty, while
 * content is optional.
 */
package com.sybetra.music.training.application.bean;

import android.text.TextUtils;

/**
 * @desc: 分享对象
 */
public class ShareData {
    public String title;
    public String content;
    public String url;

    public boolean canShare(){
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(url);
    }
}
