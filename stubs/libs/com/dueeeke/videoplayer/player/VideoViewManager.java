// Stand-in for dkplayer's VideoViewManager (not served by Maven): the player that started last.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static final VideoViewManager instance = new VideoViewManager();
    private IjkVideoView mPlayer;

    public static VideoViewManager instance() {
        return instance;
    }

    void setCurrentVideoPlayer(IjkVideoView player) {
        mPlayer = player;
    }

    public void stopPlayback() {
        if (mPlayer != null) mPlayer.stopPlayback();
    }

    public void releaseVideoPlayer() {
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
    }
}
