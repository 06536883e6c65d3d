// Stand-in for NetEase NIM's MsgService (not served by Maven): custom notifications go to the other members in this process, on the main thread.
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

/** getService(MsgService.class) sends as the logged-in account; new MsgService("other") as another member. */
public class MsgService {
    private final String account;

    public MsgService() {
        this(null);
    }

    public MsgService(String account) {
        this.account = account;
    }

    /** Nothing is sent while the sender is not logged in. */
    public void sendCustomNotification(final CustomNotification notification) {
        String from = account != null ? account : NIMClient.getCurrentAccount();
        if (from == null) return;
        notification.setFromAccount(from);
        new Handler(Looper.getMainLooper()).post(() -> MsgServiceObserve.deliver(notification));
    }
}
