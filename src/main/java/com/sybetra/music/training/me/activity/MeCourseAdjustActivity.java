/*
 * Displays a static explanation page by inflating its layout over BActivity, with no state, input
 * handling or requests.
 */
package com.sybetra.music.training.me.activity;

import android.os.Bundle;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;

/**
 * 课时调整说明 页面
 */

public class MeCourseAdjustActivity extends BActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_course_adjust);
    }
}
