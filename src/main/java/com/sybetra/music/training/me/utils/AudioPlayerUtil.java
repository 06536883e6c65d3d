/*
 * Plays one audio file at a time, creating a fresh MediaPlayer for each call. Starting again first
 * releases the previous player. A failed start is reported as a completion through the same
 * listener, so the caller gets one end signal whether playback ran or not. stop is safe to call
 * repeatedly.
 */
package com.sybetra.music.training.me.utils;

import android.media.MediaPlayer;

/**
 * 播放录音文件
 */
public class AudioPlayerUtil {

    private MediaPlayer mPlayer;

    public void start(String filePath, MediaPlayer.OnCompletionListener listener) {
        stop();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(filePath);
            mPlayer.setOnCompletionListener(listener);
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            MediaPlayer failed = mPlayer;
            mPlayer = null;
            if (listener != null) {
                listener.onCompletion(failed);
            }
            failed.release();
        }
    }

    public void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
