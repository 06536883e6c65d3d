// Stand-in for NetEase AVChat's AVChatType (not served by Maven).
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO, VIDEO
}
