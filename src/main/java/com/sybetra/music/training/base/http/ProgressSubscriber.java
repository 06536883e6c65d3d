/*
 * An RxJava subscriber for HttpResult responses that can show a progress dialog while the request
 * runs and passes accepted results to a RequestImpl callback. removeSubscribe runs on every
 * terminal event. It dismisses the dialog if it is showing and then cancels the subscription.
 * onNext decides by result code whether to call back, log the user out or toast the server
 * message. onError treats a message containing "401" as an expired login and otherwise shows
 * NetworkUtils' error text.
 */
package com.sybetra.music.training.base.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sybetra.music.training.base.utils.NetworkUtils;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * 传进来的数据的类型要继承 HttpResult
 */
public class ProgressSubscriber<T extends HttpResult> extends Subscriber<T> {

    private RequestImpl<T> mRequestCallback;
    private Context context;

    // 用 materialDialog 显示进度
    private MaterialDialog progressDialog;

    /**
     * Without a message no dialog exists, and the show and dismiss steps are skipped.
     */
    public ProgressSubscriber(Context context, RequestImpl<T> requestCallback) {
        this.mRequestCallback = requestCallback;
        this.context = context;
    }

    public ProgressSubscriber(Context context, RequestImpl<T> requestCallback, @NonNull String msg) {
        this.mRequestCallback = requestCallback;
        this.context = context;
        setProgressDialog(msg);
    }

    /**
     * The dialog is only built here; onStart shows it once the subscription begins.
     */
    private void setProgressDialog(String msg) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(msg)
                .progress(true, 0)
                .progressIndeterminateStyle(true);
        progressDialog = builder.build();
    }

    /**
     * Dismiss is checked against isShowing and unsubscribe against isUnsubscribed, so repeated
     * calls from onNext and onCompleted add nothing.
     */
    public void removeSubscribe() {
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
        // For example an error message "HTTP 401" toasts the expiry notice and goes to login; a
        // timeout shows NetworkUtils.getErrorMsg instead.
        if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("401")) {
            Toast.makeText(context, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
            exitToLogin();
        } else {
            Toast.makeText(context, NetworkUtils.getErrorMsg(e), Toast.LENGTH_SHORT).show();
        }
        removeSubscribe();
    }

    /**
     * 退出登录
     */
    public void exitToLogin() {
        // Starts LoginActivity, finishes the caller when the context is an Activity, then calls
        // LoginHelper's userExit.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).finish();
        LoginHelper.getInstance().userExit();
    }

    @Override
    public void onNext(T t) {
        removeSubscribe();
        if (mRequestCallback == null) {
            return;
        }
        // Only 200, 205 and 500 reach the callback here, so a code of 0 falls through to the toast
        // branch with getMsg.
        if (t.getCode() == 200 || t.getCode() == 205 || t.getCode() == 500) {
            try {
                mRequestCallback.onNext(t);
                // The result is logged as Gson JSON only after the callback returns, so if the
                // callback throws, the catch prints the stack trace and this log is skipped.
                Log.d("服务器返回=》", new Gson().toJson(t));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (t.getCode() == 401) {
            exitToLogin();
        } else {
            Toast.makeText(context, t.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onCancelProgress() {
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
