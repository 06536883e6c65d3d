/*
 * Confirmation screen shown after rating a teacher; both the back icon and the confirm button just
 * close it.
 */
package com.sybetra.music.training.course.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;

/**
 * 评价老师成功
 */
public class CommentTeacherSuccessActivity extends BActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_teacher_success);
        // Binding must follow setContentView so the click handlers find the inflated views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.bt_confirm})
    public void onViewClicked(View view) {
        // Both ids end the activity, so the clicked view is not inspected.
        finish();
    }
}
