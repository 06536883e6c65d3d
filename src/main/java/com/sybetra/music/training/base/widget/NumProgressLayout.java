/*
 * Plain LinearLayout subclass with only the two standard constructors; its children and look come
 * entirely from the layout XML.
 */
package com.sybetra.music.training.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 找回密码步骤进度中的一步，内容由布局给出
 */
public class NumProgressLayout extends LinearLayout {

    public NumProgressLayout(Context context) {
        super(context);
    }

    public NumProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
