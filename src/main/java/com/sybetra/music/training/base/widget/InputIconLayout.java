/*
 * Builds a horizontal row in code: an ImageView followed by an EditText that fills the remaining
 * width. Both are set up from the src, hint and inputType attributes read off the layout tag, and
 * callers read the typed text back through getInputText.
 */
package com.sybetra.music.training.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 左侧图标 + 输入框；图标、提示文字、输入类型取布局中的 android:src、android:hint、android:inputType
 */
public class InputIconLayout extends LinearLayout {
    private EditText mEditText;

    public InputIconLayout(Context context) {
        this(context, null);
    }

    public InputIconLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        //属性须按 id 升序排列
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.src, android.R.attr.hint, android.R.attr.inputType});
        ImageView icon = new ImageView(context);
        // Index 0 is src, matching the order of the attribute array; a missing src gives a null
        // drawable and an empty icon.
        icon.setImageDrawable(a.getDrawable(0));
        addView(icon);
        mEditText = new EditText(context);
        // Removing the background drops the EditText's default background drawable, leaving only
        // the text.
        mEditText.setBackground(null);
        mEditText.setHint(a.getText(1));
        // Without inputType in the layout the field falls back to plain text.
        mEditText.setInputType(a.getInt(2, InputType.TYPE_CLASS_TEXT));
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The TypedArray is released right after its last read.
        a.recycle();
        // Width 0 with weight 1 lets the field take all the width left after the icon.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * 输入的内容
     */
    public Editable getInputText() {
        return mEditText.getText();
    }
}
