/*
 * A single callback that reports success as a flag along with a typed result.
 */
package com.sybetra.music.training.yunXinSDK.help;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result);
}
