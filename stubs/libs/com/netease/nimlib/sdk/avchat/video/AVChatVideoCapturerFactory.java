// Stand-in for NetEase AVChat's AVChatVideoCapturerFactory (not served by Maven).
package com.netease.nimlib.sdk.avchat.video;

public class AVChatVideoCapturerFactory {
    public static AVChatCameraCapturer createCameraCapturer(boolean front) {
        return new AVChatCameraCapturer();
    }
}
