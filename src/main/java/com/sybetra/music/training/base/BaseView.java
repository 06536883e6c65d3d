/*
 * Declares the screen operations callers can use: showing and hiding a progress dialog, showing
 * toasts, closing the screen, starting an activity by class, and resolving color resources.
 */
package com.sybetra.music.training.base;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;

public interface BaseView {
    void showProgressDialog(String info);

    void hindProgressDialog();

    void closeActivity();

    void showToast(String info);

    Context getContext();

    void actionStartActivity(Class activity);

    @ColorInt
    int getResColor(@ColorRes int colorId);

}
