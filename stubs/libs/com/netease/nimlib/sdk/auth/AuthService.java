// Stand-in for NetEase NIM's AuthService (not served by Maven): any account with a token logs in; no server is asked.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;

import java.util.concurrent.atomic.AtomicReference;

public class AuthService {
    /** Reports on the main thread, after the caller has set its callback. 302: no token. */
    public InvocationFuture<LoginInfo> login(final LoginInfo info) {
        final AtomicReference<RequestCallback<LoginInfo>> callback = new AtomicReference<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean ok = !TextUtils.isEmpty(info.getToken());
            if (ok) NIMClient.pushStatus(StatusCode.LOGINED, info.getAccount());
            RequestCallback<LoginInfo> cb = callback.get();
            if (cb != null) {
                if (ok) cb.onSuccess(info); else cb.onFailed(302);
            }
        });
        return callback::set;
    }
}
