// Stand-in for NetEase NIM's Observer (not served by Maven).
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
