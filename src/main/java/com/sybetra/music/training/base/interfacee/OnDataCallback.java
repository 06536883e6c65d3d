package com.sybetra.music.training.base.interfacee;

/**
 * 数据回调: modules hand a successful reply or an error message back to their presenter.
 */
public interface OnDataCallback<T> {

    void onSuccessResult(T data);

    void onError(String errMsg);
}
