/*
 * Posts a network check to the given Handler after a one-second delay, and can withdraw it before
 * it runs. The same Runnable instance is used for both posting and removal, which is what lets
 * cancleTask find the pending check.
 */
package com.sybetra.music.training.me.utils;

import android.content.Context;
import android.os.Handler;

import com.sybetra.music.training.base.utils.NetworkUtils;

/**
 * 网络检测: 检测 1 秒后向 handler 发送 what 100, obj 为是否联网.
 */
public class NetWorkSpeedUtils {

    private final Context mContext;
    private final Handler mHandler;
    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            // The check runs on the Handler's thread when the delay ends; the Boolean result is
            // autoboxed into the message's obj field.
            mHandler.sendMessage(mHandler.obtainMessage(100, NetworkUtils.isConnected(mContext)));
        }
    };

    public NetWorkSpeedUtils(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    public void startShowNetSpeed() {
        // Each call queues another run, so two calls send two messages unless cancleTask runs
        // first.
        mHandler.postDelayed(mTask, 1000);
    }

    public void cancleTask() {
        // This removes every pending copy of the task; it does nothing once the message has been
        // sent.
        mHandler.removeCallbacks(mTask);
    }
}
