/*
 * Gives each AVChatStateObserver callback declared here an empty body, so a subclass overrides
 * only the events it handles. The one callback that must return a value, the audio frame filter,
 * returns true.
 */
package com.sybetra.music.training.yunXinSDK.observer;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;

/**
 * 音视频状态监听的空实现, 子类只覆盖关心的回调
 */
public abstract class SimpleAVChatStateObserver implements AVChatStateObserver {

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
    }

    @Override
    public void onCallEstablished() {
    }

    @Override
    public void onUserJoined(String account) {
    }

    @Override
    public void onUserLeave(String account, int event) {
    }

    @Override
    public void onDisconnectServer(int code) {
    }

    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
    }

    /**
     * 音频数据不做处理, 原样放行
     */
    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return true;
    }
}
