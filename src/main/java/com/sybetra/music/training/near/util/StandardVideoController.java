/*
 * A video controller overlay with a centre play/pause button and a top-left back button. The back
 * button is shown only while the player is full screen. starPlay and photoStarPlay attach a player
 * to the activity's content view, switch it to full screen and start it. toBack tears that player
 * down and resumes the page player that was paused for it. The controller's context must be an
 * Activity.
 */
package com.sybetra.music.training.near.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.sybetra.music.training.R;

import java.util.List;

/**
 * 播放器控制层：中间播放/暂停键；全屏播放时左上角有返回键。
 * starPlay / photoStarPlay 把播放器铺满当前页面播放，toBack 关掉它。
 */
public class StandardVideoController extends BaseVideoController {

    /**
     * The icon is swapped in setPlayState, so it always reflects the latest play state.
     */
    private ImageView playView;
    private ImageView backView;
    /**
     * 全屏播放器，以及它盖住时暂停的页面播放器
     */
    private IjkVideoView fullPlayer;
    /**
     * Only starPlay sets this field, so calling photoStarPlay directly keeps whatever value was
     * stored before.
     */
    private IjkVideoView pausedPlayer;

    public StandardVideoController(Context context) {
        super(context);
        playView = new ImageView(context);
        playView.setImageResource(android.R.drawable.ic_media_play);
        playView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mMediaPlayer stays null until a player adopts this controller, so taps before
                // then do nothing.
                if (mMediaPlayer == null) {
                    return;
                }
                // Any state other than playing or paused, such as idle or completed, starts
                // playback from the beginning.
                if (mCurrentPlayState == IjkVideoView.STATE_PLAYING) {
                    mMediaPlayer.pause();
                } else if (mCurrentPlayState == IjkVideoView.STATE_PAUSED) {
                    mMediaPlayer.resume();
                } else {
                    mMediaPlayer.start();
                }
            }
        });
        addView(playView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backView = new ImageView(context);
        backView.setImageResource(R.drawable.ic_arrow_back_white);
        backView.setVisibility(GONE);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toBack();
            }
        });
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
    }

    @Override
    public void setPlayState(int playState) {
        // The superclass is called first so the base class records mCurrentPlayState, which the
        // click handler reads.
        super.setPlayState(playState);
        playView.setImageResource(playState == IjkVideoView.STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        // The back button exists only in full screen, so toBack is triggered from the button only
        // in that mode.
        backView.setVisibility(playerState == IjkVideoView.PLAYER_FULL_SCREEN ? VISIBLE : GONE);
    }

    /**
     * 全屏播放 videoList 的第 position 个视频；pausedPlayer 是页面上被暂停的播放器，关闭后恢复
     */
    public void starPlay(List<String> videoList, int position, StandardVideoController controller, IjkVideoView pausedPlayer, IjkVideoView player) {
        // This is stored before the range check, so even an invalid position replaces the
        // previously paused player.
        this.pausedPlayer = pausedPlayer;
        // A null list or an out-of-range index plays nothing.
        if (videoList != null && position >= 0 && position < videoList.size()) {
            photoStarPlay(videoList.get(position), controller, player);
        }
    }

    /**
     * 全屏播放一个视频
     */
    public void photoStarPlay(String url, StandardVideoController controller, IjkVideoView player) {
        // android.R.id.content is the activity's content root; the cast fails if the context is
        // not an Activity.
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        player.setBackgroundColor(Color.BLACK);
        player.setUrl(url);
        player.setVideoController(controller);
        // MATCH_PARENT makes the player cover the whole page on its black background.
        content.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The player is remembered so that toBack can find it and remove it later.
        fullPlayer = player;
        player.startFullScreen();
        player.start();
    }

    /**
     * stop 为 true 时暂停，否则继续播放
     */
    public void startOrStopPlay(boolean stop) {
        if (mMediaPlayer == null) {
            return;
        }
        if (stop) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.resume();
        }
    }

    /**
     * 返回键：正在全屏播放时关掉播放器并返回 true，否则返回 false
     */
    public boolean toBack() {
        // A player already removed from its parent counts as closed, so a second call returns
        // false. A back-press handler can use this to decide whether the press was consumed.
        if (fullPlayer == null || fullPlayer.getParent() == null) {
            return false;
        }
        // The order matters: the player leaves full screen and is released before it is detached,
        // and the page player resumes only afterwards.
        fullPlayer.stopFullScreen();
        fullPlayer.release();
        ((ViewGroup) fullPlayer.getParent()).removeView(fullPlayer);
        if (pausedPlayer != null) {
            pausedPlayer.resume();
        }
        return true;
    }
}
