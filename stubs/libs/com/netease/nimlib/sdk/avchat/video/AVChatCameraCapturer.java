// Stand-in for NetEase AVChat's AVChatCameraCapturer (not served by Maven): there is no camera here.
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {
    public void switchCamera() {
    }
}
