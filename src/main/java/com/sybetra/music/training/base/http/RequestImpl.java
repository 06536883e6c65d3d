package com.sybetra.music.training.base.http;

/**
 * 返回数据回调
 */
public interface RequestImpl<T> {

    // 成功后回调
    void onNext(T t);

}
