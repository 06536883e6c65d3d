// Stand-in for dkplayer's BaseVideoController (not served by Maven): the view over a player that the player tells its states.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;

public abstract class BaseVideoController extends FrameLayout {
    protected IjkVideoView mMediaPlayer;
    protected int mCurrentPlayState;
    protected int mCurrentPlayerState = IjkVideoView.PLAYER_NORMAL;

    public BaseVideoController(Context context) {
        super(context);
    }

    public void setMediaPlayer(IjkVideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /** One of IjkVideoView.STATE_*; subclasses update their views. */
    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
    }

    /** IjkVideoView.PLAYER_NORMAL or PLAYER_FULL_SCREEN. */
    public void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
    }
}
