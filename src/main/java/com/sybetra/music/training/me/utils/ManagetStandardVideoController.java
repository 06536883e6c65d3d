/*
 * Adds one centered ImageView to the player's controller. Clicking it toggles playback, and its
 * icon follows each state passed to setPlayState.
 */
package com.sybetra.music.training.me.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * 机构风采视频的控制器: 中间一个播放/暂停按钮.
 */
public class ManagetStandardVideoController extends BaseVideoController {

    private final ImageView mPlayButton;

    public ManagetStandardVideoController(Context context) {
        super(context);
        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playing pauses and paused resumes. Every other state calls start.
                if (mCurrentPlayState == IjkVideoView.STATE_PLAYING) {
                    mMediaPlayer.pause();
                } else if (mCurrentPlayState == IjkVideoView.STATE_PAUSED) {
                    mMediaPlayer.resume();
                } else {
                    mMediaPlayer.start();
                }
            }
        });
        addView(mPlayButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // Every state except STATE_PLAYING shows the play icon. This matches the click handler,
        // which pauses only in that state.
        mPlayButton.setImageResource(playState == IjkVideoView.STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
