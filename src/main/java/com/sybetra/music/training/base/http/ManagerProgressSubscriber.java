/*
 * An RxJava subscriber for results extending ManagerHttpResult, which can show a progress dialog
 * from onStart. Each terminal event first dismisses the dialog and unsubscribes through
 * removeSubscribe. onNext routes each result by its code to the RequestImpl1 callback, to the
 * login screen, or to a toast of the server message. onError logs the throwable and either sends
 * the user to log in again or toasts a network error text.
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

import rx.Subscriber;

/**
 * 传进来的数据的类型要继承 ManagerHttpResult
 */
public class ManagerProgressSubscriber<T extends ManagerHttpResult> extends Subscriber<T> {

    private RequestImpl1<T> mRequestCallback;
    private Context context;

    // 用 materialDialog 显示进度
    private MaterialDialog progressDialog;

    /**
     * No dialog is built here, so onStart and removeSubscribe skip it.
     */
    public ManagerProgressSubscriber(Context context, RequestImpl1<T> requestCallback) {
        this.mRequestCallback = requestCallback;
        this.context = context;
    }

    public ManagerProgressSubscriber(Context context, RequestImpl1<T> requestCallback, @NonNull String msg) {
        this.mRequestCallback = requestCallback;
        this.context = context;
        setProgressDialog(msg);
    }

    /**
     * Builds an indeterminate progress dialog showing msg; it stays hidden until onStart.
     */
    private void setProgressDialog(String msg) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(msg)
                .progress(true, 0)
                .progressIndeterminateStyle(true);
        progressDialog = builder.build();
    }

    /**
     * Both steps are guarded, so a second call finds nothing left to do.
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
        // A message such as "HTTP 401 Unauthorized" contains "401" and triggers the logout path;
        // any other error shows NetworkUtils' text instead.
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
        // The login screen is started before the current Activity is finished, and LoginHelper's
        // userExit runs last.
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
        // Codes 200, 205, 500 and 0 reach the callback, and exceptions it throws are printed, not
        // passed on. Code 401 logs the user out, and any other code, say 403, toasts getMsg.
        if (t.getCode() == 200 || t.getCode() == 205 || t.getCode() == 500 || t.getCode() == 0) {
            try {
                mRequestCallback.onNext(t);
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
