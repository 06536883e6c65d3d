// Stand-in for NetEase NIM's RTSManager2 (not served by Maven): no RTS session is ever joined here.
package com.netease.nimlib.sdk.rts;

import android.os.Handler;
import android.os.Looper;

public class RTSManager2 {
    private static final RTSManager2 instance = new RTSManager2();

    public static RTSManager2 getInstance() {
        return instance;
    }

    /** Reports 404 (no such session) on the main thread. */
    public boolean leaveSession(String sessionName, final RTSCallback<Void> callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(404));
        return false;
    }
}
