/*
 * Inflates the manager-side teacher data layout on top of the shared BActivity setup, and holds no
 * state, input handling or network calls.
 */
package com.sybetra.music.training.me.activity;

import android.os.Bundle;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;

public class ManagerTeacherDataActivity extends BActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_teacher_data);
    }
}
