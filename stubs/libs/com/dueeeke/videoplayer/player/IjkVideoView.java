// Stand-in for dkplayer's IjkVideoView (not served by Maven): keeps the url and the play state and tells its controller; no video is decoded.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class IjkVideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    protected String mUrl;
    protected BaseVideoController mVideoController;
    protected int mCurrentPlayState = STATE_IDLE;
    protected boolean mIsFullScreen;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** The controller is shown over the player and told every state. */
    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) removeView(mVideoController);
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Without a url there is nothing to play. */
    public void start() {
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        // Jumps straight to STATE_PLAYING, while dkplayer's view first prepares a media player and
        // reports preparing states before it plays.
        VideoViewManager.instance().setCurrentVideoPlayer(this);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    public void stopPlayback() {
        setPlayState(STATE_IDLE);
    }

    public void release() {
        setPlayState(STATE_IDLE);
    }

    /** There is no sound to mute. */
    public void setMute(boolean isMute) {
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public void startFullScreen() {
        // Only records the flag and tells the controller, while dkplayer's view also moves itself
        // into the activity's window to fill the screen.
        setPlayerState(true);
    }

    public void stopFullScreen() {
        setPlayerState(false);
    }

    private void setPlayerState(boolean fullScreen) {
        mIsFullScreen = fullScreen;
        if (mVideoController != null) mVideoController.setPlayerState(fullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
    }
}
