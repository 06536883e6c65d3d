// Stand-in for NetEase NIM's StatusCode (not served by Maven).
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN(1), LOGINED(6), KICKOUT(7);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** True when the SDK will not log in again by itself (kicked out by a login elsewhere). */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
