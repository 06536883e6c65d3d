// Stand-in for NetEase NIM's InvocationFuture (not served by Maven): where a service call reports its outcome.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
