// Stand-in for NetEase AVChat's AVChatNetDetectCallback (not served by Maven).
package com.netease.nimlib.sdk.avchat;

public interface AVChatNetDetectCallback {
    void onDetectResult(String id, int code, int loss, int rttMax, int rttMin, int rttAvg, int mdev, String info);
}
