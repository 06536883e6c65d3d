/*
 * Shows one comment image in full and can ask the previous screen to delete it. The image URI, its
 * list position and a view-only flag arrive as intent extras. Pressing delete posts a DeleteEvent
 * with that position on the default EventBus, then closes the screen.
 */
package com.sybetra.music.training.course.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.events.DeleteEvent;

import org.greenrobot.eventbus.EventBus;

public class DeleteCommentImagActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.comment_title)
    RelativeLayout commentTitle;
    @BindView(R.id.deleteImag)
    ImageView deleteImag;
    /**
     * URI string of the image, loaded through Glide in both display modes.
     */
    private String deleteFlag;
    private String showPng;
    /**
     * Position in the caller's list; it is -1 when the deletePos extra is absent.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_comment_imag);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        Intent intent = getIntent();

        deleteFlag = intent.getStringExtra("deleteFlag");

        pos = intent.getIntExtra("deletePos", -1);

        showPng = intent.getStringExtra("showPng");
        // A non-empty showPng makes the screen view-only by hiding the delete icon; the image is
        // still loaded from deleteFlag.
        if (!TextUtils.isEmpty(showPng)) {

            delete.setVisibility(View.GONE);
            Glide.with(this).load(Uri.parse(deleteFlag)).into(deleteImag);

        }
        // Loads whenever deleteFlag is non-empty, whether or not showPng is set.
        if (!TextUtils.isEmpty(deleteFlag)) {
            Glide.with(this).load(Uri.parse(deleteFlag)).into(deleteImag);
        }


    }

    @OnClick({R.id.iv_back, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.delete:

                // Only a position of 0 or above produces an event, so a screen opened without
                // deletePos just closes.
                if (pos > -1) {
                    EventBus.getDefault().post(new DeleteEvent(pos));
                }



                finish();
                break;
        }
    }
}
