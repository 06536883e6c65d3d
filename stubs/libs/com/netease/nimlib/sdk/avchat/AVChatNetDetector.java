// Stand-in for NetEase AVChat's AVChatNetDetector (not served by Maven): rooms are in this process, so the path has no loss and no delay.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

public class AVChatNetDetector {
    private static int lastId;

    /** Reports one result, code 200, on the main thread. */
    public static synchronized String startNetDetect(int type, final AVChatNetDetectCallback callback) {
        final String id = String.valueOf(++lastId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onDetectResult(id, 200, 0, 0, 0, 0, 0, ""));
        return id;
    }

    /** Each detection reports once, so nothing is left running. */
    public static void stopNetDetect(String id) {
    }
}
