/*
 * A generic RxJava subscriber with no result-code checks. It can show a progress dialog, and on
 * any event it dismisses the dialog and unsubscribes. Each value goes straight to the RequestImpl
 * callback. Errors are logged and toasted with NetworkUtils text, with no 401 handling or redirect
 * to login.
 */
package com.sybetra.music.training.base.http;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sybetra.music.training.base.utils.NetworkUtils;

import rx.Subscriber;

public class TokenSubsrciber<T> extends Subscriber<T> {

    private RequestImpl<T> mRequestCallback;
    private Context context;

    // 用 materialDialog 显示进度
    private MaterialDialog progressDialog;

    public TokenSubsrciber(Context context, RequestImpl<T> requestCallback) {
        this.mRequestCallback = requestCallback;
        this.context = context;
    }

    public TokenSubsrciber(Context context, RequestImpl<T> requestCallback, @NonNull String msg) {
        this.mRequestCallback = requestCallback;
        this.context = context;
        // This calls the private method TokenSubsrciber below, which builds the dialog; it is not
        // a constructor call.
        TokenSubsrciber(msg);
    }

    private void TokenSubsrciber(String msg) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(msg)
                .progress(true, 0)
                .progressIndeterminateStyle(true);
        progressDialog = builder.build();
    }

    /**
     * Private here, so outside code can only cancel through onCancelProgress, which leaves any
     * dialog showing.
     */
    private void removeSubscribe() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        onCancelProgress();
    }

    @Override
    public void onStart() {
        // 网络请求开始，弹出进度条
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        removeSubscribe();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("err", "----错误信息 = " + e.getClass().getSimpleName() + "："
                + e.getMessage());
        Toast.makeText(context, NetworkUtils.getErrorMsg(e), Toast.LENGTH_SHORT).show();
        removeSubscribe();
    }

    @Override
    public void onNext(T t) {
        // The dialog is dismissed and the subscription cancelled before the callback runs, and
        // exceptions from the callback are printed and swallowed.
        removeSubscribe();
        if (mRequestCallback == null) {
            return;
        }
        try {
            mRequestCallback.onNext(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCancelProgress() {
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
